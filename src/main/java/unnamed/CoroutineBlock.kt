package unnamed

import com.obbetor.wifianalyzer.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * After a network becomes available with the given SSID: refreshes the network list for it.
 */
class CoroutineBlock(
    val viewModel: MainViewModel,
    val ssid: String,
    val continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshNetworks()
    }
}
