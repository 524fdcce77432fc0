package unnamed

import androidx.lifecycle.asFlow
import com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment
import com.obbetor.wifianalyzer.di.BaseApp
import kotlinx.coroutines.CoroutineScope

/**
 * UI bodies of the who-is-using screen; kind picks the body: 0 asks for the screen's native ad, 1
 * follows whether Wi-Fi is available (the no-Wi-Fi panel or the content).
 */
class WhoIsUiTask(
    private val fragment: WhoIsUsingWifiFragment,
    continuation: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // The fragment is set as the callback before the load begins.
                BaseApp.instance.callback = fragment
                fragment.loadNetworkAd()
            }
            else -> fragment.viewModel.`scanState$delegate`.value.asFlow()
                .collect(WhoIsUsingWifiCollector(scope, fragment, 0))
        }
    }
}
