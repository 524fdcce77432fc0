package unnamed

import android.view.View
import com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collectors of the who-is-using screen; kind picks the body: 3 shows the devices stored for the
 * network, 4 follows the LAN scan (progress animation while it runs, then its devices are stored
 * and the lists reloaded), 5 / 6 / 0 / 1 keep the known / offline / stranger / online counts, 2 the
 * number of devices.
 */
class WhoIsCollectTask(
    private val fragment: WhoIsUsingWifiFragment,
    continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = fragment.newViewModel
        val binding = fragment.binding
        when (kind) {
            3 -> model.refreshDevices(fragment.currentSsid)
            4 -> model.scanner.state.collect { state ->
                binding.progressbar.visibility = if (state.isScanning) View.VISIBLE else View.GONE
                if (state.finished && !model.isDetailsFetched) {
                    model.saveDevicesToLocalDb(fragment.currentSsid, state.devices)
                    model.isDetailsFetched = true
                }
            }
            5 -> model.knownDevices.collect { binding.txtKnownCount.text = it.size.toString() }
            6 -> model.offlineDevices.collect { binding.txtOfflineCount.text = it.size.toString() }
            0 -> model.strangerDevices.collect { binding.txtStrangerCount.text = it.size.toString() }
            1 -> model.onlineDevices.collect { binding.txtOnlineCount.text = it.size.toString() }
            else -> model.allDevices.collect(WhoIsUsingWifiCollector(scope, fragment, 1))
        }
    }
}
