package unnamed

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.obbetor.wifianalyzer.models.WiFiNetwork

/**
 * The analyzer's scanner: it reads WifiManager's scan results, keeps them in scanResults and hands
 * them to every listener (the channel and signal graphs). periodicScan repeats the update while it
 * is posted; scanResultsReceiver updates when the system reports new results.
 */
class WifiScanManager(
    val context: Context,
    val wifiManager: WifiManager,
    val settings: AppSettings,
) {
    /** Receives each new list of networks. */
    fun interface Listener {
        fun update(networks: List<WiFiNetwork>)
    }

    val listeners: MutableList<Listener> = ArrayList()
    val scanResults: ArrayList<WiFiNetwork> = ArrayList()
    val wifiControl = WifiControl(wifiManager)
    val periodicScan = PeriodicScan(this, Handler(Looper.getMainLooper()))
    val scanResultsReceiver = ScanResultsReceiver(this)

    /** Reads the latest results and passes them on, asking the system for a fresh scan as well. */
    fun update() {
        if (!scanResultsReceiver.registered) {
            scanResultsReceiver.register()
        }
        @Suppress("DEPRECATION")
        try {
            wifiManager.startScan()
        } catch (e: SecurityException) {
            // without location permission only the cached results are read
        }
        publish()
    }

    fun refresh() {
        publish()
    }

    fun publish() {
        scanResults.clear()
        scanResults.addAll(readNetworks(wifiManager))
        for (listener in listeners.toList()) {
            listener.update(scanResults)
        }
    }

    /** Repeats update() every interval while posted on its handler. */
    class PeriodicScan(val scanner: WifiScanManager, val handler: Handler) : Runnable {
        override fun run() {
            scanner.update()
            handler.removeCallbacks(this)
            handler.postDelayed(this, INTERVAL_MS)
        }
    }

    /** Publishes again when the system broadcasts new scan results. */
    class ScanResultsReceiver(val scanner: WifiScanManager) : BroadcastReceiver() {
        var registered = false
        val activity: Context get() = scanner.context

        fun register() {
            scanner.context.registerReceiver(this, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
            registered = true
        }

        override fun onReceive(context: Context?, intent: Intent?) {
            scanner.publish()
        }
    }

    companion object {
        const val INTERVAL_MS = 5000L

        /** The networks of the latest scan, for the list on the analyzer tab. */
        @JvmStatic
        fun getNetworks(context: Context): ArrayList<WiFiNetwork> {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            return readNetworks(wifiManager)
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun readNetworks(wifiManager: WifiManager): ArrayList<WiFiNetwork> {
            val results: List<ScanResult> = try {
                wifiManager.scanResults ?: emptyList()
            } catch (e: SecurityException) {
                emptyList()
            }
            val networks = ArrayList<WiFiNetwork>()
            for (result in results) {
                val band = WifiBand.of(result.frequency)
                networks.add(
                    WiFiNetwork(
                        result.SSID ?: "",
                        result.BSSID ?: "",
                        band?.channelOf(result.frequency) ?: 0,
                        result.frequency,
                        result.level,
                        WifiManager.calculateSignalLevel(result.level, 5),
                        result.capabilities ?: "",
                        widthMhz(result),
                    )
                )
            }
            return networks
        }

        /** Channel width in MHz from ScanResult.channelWidth. */
        @JvmStatic
        fun widthMhz(result: ScanResult): Int = when (result.channelWidth) {
            ScanResult.CHANNEL_WIDTH_40MHZ -> 40
            ScanResult.CHANNEL_WIDTH_80MHZ -> 80
            ScanResult.CHANNEL_WIDTH_160MHZ, ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ -> 160
            else -> if (Build.VERSION.SDK_INT >= 33 && result.channelWidth == ScanResult.CHANNEL_WIDTH_320MHZ) 320 else 20
        }
    }
}
