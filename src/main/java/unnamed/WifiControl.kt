package unnamed

import android.net.wifi.WifiManager

/**
 * The scanner's hold on the WiFi radio. settings.delegate is the WifiManager that switches it.
 */
class WifiControl(val wifiManager: WifiManager) {
    class Settings(val delegate: WifiManager)

    val settings = Settings(wifiManager)
}
