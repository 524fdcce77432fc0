package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import com.obbetor.wifianalyzer.ui.MainActivity

/**
 * The legacy Wi-Fi scanner MainActivity restarts when its settings change: periodicScan asks the
 * WifiManager for a scan every SCAN_INTERVAL ms, and scanResultsReceiver keeps the latest results.
 */
class WifiScanner(activity: MainActivity, val settings: AppSettings, val wifiControl: WifiControl) {
    val scanResults = ArrayList<ScanResult>()

    val scanResultsReceiver = ScanResultsReceiver(activity, this)

    val periodicScan = PeriodicScan(this)

    /** Scans now and then periodically, replacing any scan already queued. */
    fun refresh() {
        val handler = periodicScan.handler
        handler.removeCallbacks(periodicScan)
        handler.post(periodicScan)
    }

    class PeriodicScan(private val scanner: WifiScanner) : Runnable {
        val handler = Handler(Looper.getMainLooper())

        override fun run() {
            val receiver = scanner.scanResultsReceiver
            if (!receiver.registered) {
                receiver.activity.registerReceiver(receiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
                receiver.registered = true
            }
            @Suppress("DEPRECATION")
            scanner.wifiControl.wifiManager.startScan()
            handler.postDelayed(this, SCAN_INTERVAL)
        }
    }

    class ScanResultsReceiver(val activity: MainActivity, private val scanner: WifiScanner) : BroadcastReceiver() {
        var registered = false

        override fun onReceive(context: Context, intent: Intent) {
            scanner.scanResults.clear()
            scanner.scanResults.addAll(scanner.wifiControl.wifiManager.scanResults)
        }
    }

    companion object {
        const val SCAN_INTERVAL = 30_000L
    }
}
