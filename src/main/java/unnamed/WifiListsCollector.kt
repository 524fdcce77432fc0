/*
 * Collects one of the two MainActivity flows for as long as the calling coroutine lives. Variant 0
 * selects readyFlag and any other value selects cacheUpdatedFlag, and every emission goes to a
 * WifiListsFlowJob. That job is built with the fragment, scope and activity, plus the same 0 or 1
 * selector.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.main.WifiListsFragment
import kotlinx.coroutines.CoroutineScope

class WifiListsCollector(
    private val wifiFragment: WifiListsFragment,
    private val activity: FragmentActivity,
    private val variant: Int,
) {
    suspend fun collect(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                MainActivity.readyFlag.collect(WifiListsFlowJob(wifiFragment, scope, activity, null, 0))
            }
            else -> {
                MainActivity.cacheUpdatedFlag.collect(WifiListsFlowJob(wifiFragment, scope, activity, null, 1))
            }
        }
        // collect returns only if the flow completes. Reaching this line is treated as an illegal
        // state, so normally the call ends only through cancellation or an exception.
        throw IllegalStateException("SharedFlow never completes, this call should never return.")
    }
}
