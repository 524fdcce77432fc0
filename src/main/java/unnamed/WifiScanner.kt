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
import com.obbetor.wifianalyzer.ui.MainActivity

/**
 * The Wi-Fi scanner of the analyzer: periodicScan asks the WifiManager for a scan every
 * SCAN_INTERVAL ms, scanResultsReceiver keeps the latest results, and every update goes to the
 * listeners (the analyzer tab's graphs) as a list of networks. MainActivity restarts it when its
 * settings change.
 */
class WifiScanner(activity: MainActivity?, val settings: AppSettings, val wifiControl: WifiControl, context: Context = activity!!) {
    /** Receives each new list of networks. */
    fun interface Listener {
        fun update(networks: List<WiFiNetwork>)
    }

    val scanResults = ArrayList<ScanResult>()

    val listeners: MutableList<Listener> = ArrayList()

    val scanResultsReceiver = ScanResultsReceiver(context, this)

    val periodicScan = PeriodicScan(this)

    /**
     * Hands the results held now to the listeners (a settings change such as the band redraws the
     * graphs at once), then scans now and periodically, replacing any scan already queued.
     */
    fun refresh() {
        publish()
        val handler = periodicScan.handler
        handler.removeCallbacks(periodicScan)
        handler.post(periodicScan)
    }

    /** Asks for a scan and hands the results the WifiManager holds now to the listeners. */
    fun update() {
        scanResultsReceiver.register()
        try {
            @Suppress("DEPRECATION")
            wifiControl.wifiManager.startScan()
        } catch (e: SecurityException) {
            // without location permission only the cached results are read
        }
        publish()
    }

    fun publish() {
        val results = try {
            wifiControl.wifiManager.scanResults ?: emptyList()
        } catch (e: SecurityException) {
            emptyList()
        }
        scanResults.clear()
        scanResults.addAll(results)
        val networks = toNetworks(results)
        for (listener in listeners.toList()) {
            listener.update(networks)
        }
    }

    class PeriodicScan(private val scanner: WifiScanner) : Runnable {
        val handler = Handler(Looper.getMainLooper())

        override fun run() {
            scanner.scanResultsReceiver.register()
            @Suppress("DEPRECATION")
            scanner.wifiControl.wifiManager.startScan()
            handler.postDelayed(this, SCAN_INTERVAL)
        }
    }

    class ScanResultsReceiver(val activity: Context, private val scanner: WifiScanner) : BroadcastReceiver() {
        var registered = false

        fun register() {
            if (!registered) {
                activity.registerReceiver(this, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
                registered = true
            }
        }

        override fun onReceive(context: Context, intent: Intent) {
            scanner.publish()
        }
    }

    companion object {
        const val SCAN_INTERVAL = 30_000L

        /** The networks of the latest scan, for the network lists. */
        @JvmStatic
        fun getAvailableWiFiNetworks(context: Context): ArrayList<WiFiNetwork> {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val results: List<ScanResult> = try {
                wifiManager.scanResults ?: emptyList()
            } catch (e: SecurityException) {
                emptyList()
            }
            return toNetworks(results)
        }

        @JvmStatic
        @SuppressLint("MissingPermission")
        fun toNetworks(results: List<ScanResult>): ArrayList<WiFiNetwork> {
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
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && result.channelWidth == ScanResult.CHANNEL_WIDTH_320MHZ) 320 else 20
        }
    }
}
