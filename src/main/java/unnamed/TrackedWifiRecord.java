/*
 * Mutable holder pairing a WiFi scan result with a timestamp and label.
 */
package unnamed;

public final class TrackedWifiRecord {

    public WifiScanResult scanResult;

    public Long timeMillis;

    public String label;
}
