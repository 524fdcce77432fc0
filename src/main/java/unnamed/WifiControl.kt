package unnamed

import android.net.wifi.WifiManager

/**
 * Switches Wi-Fi for the scanner: the WifiManager, also kept as its settings' delegate.
 */
class WifiControl(val wifiManager: WifiManager) {
    val settings: AppSettings = AppSettings(wifiManager)
}
