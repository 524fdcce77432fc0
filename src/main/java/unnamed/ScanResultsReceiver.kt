package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import com.obbetor.wifianalyzer.ui.main.MainViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * MainViewModel's receiver for the end of a WiFi scan (kind 4): the running flag goes back to
 * false and the scan status records whether new results came.
 */
class ScanResultsReceiver(val kind: Int, val viewModel: MainViewModel) : BroadcastReceiver() {
    @Suppress("UNCHECKED_CAST")
    override fun onReceive(context: Context?, intent: Intent?) {
        val updated = intent?.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false) ?: false
        (viewModel.locationLazy.value as MutableStateFlow<Boolean>).value = false
        viewModel.getScanStatus().value = updated
    }
}
