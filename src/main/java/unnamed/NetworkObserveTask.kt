package unnamed

import com.obbetor.wifianalyzer.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Starts MainViewModel's watch on the default network: its MultiPurposeNetworkCallback (kind 1)
 * republishes the WifiInfo and rescans whenever the network changes.
 */
class NetworkObserveTask(
    val viewModel: MainViewModel,
    val continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val callback = MultiPurposeNetworkCallback(1, viewModel)
        viewModel.networkCallback = callback
        try {
            viewModel.connectivityManager.registerDefaultNetworkCallback(callback)
        } catch (e: Exception) {
            // without ACCESS_NETWORK_STATE no callback is registered
        }
    }
}
