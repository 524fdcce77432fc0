package unnamed

import com.obbetor.wifianalyzer.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * After the network is lost, publishes the WifiInfo as it is now, so the home card shows the
 * connection gone.
 */
class NetworkRefreshBlock(
    val viewModel: MainViewModel,
    val continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.getWifiInfo().postValue(viewModel.wifiManager.connectionInfo)
    }
}
