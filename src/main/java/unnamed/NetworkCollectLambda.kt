/*
 * Runs as a coroutine body that collects one of three MainActivity flags, chosen by kind: location
 * granted for 0, ready for 1, cache updated for any other value. Each emission goes to a
 * NetworkStateCollector built with the same fragment and activity, and with the kind number that
 * matches the flag.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.networks.WIFINetworksFragment
import kotlinx.coroutines.CoroutineScope

class NetworkCollectLambda(
    val networksFragment: WIFINetworksFragment,
    val activity: FragmentActivity,
    val continuation: Any?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            0 -> MainActivity.locationGrantedFlag.collect(NetworkStateCollector(networksFragment, activity, 0))
            1 -> MainActivity.readyFlag.collect(NetworkStateCollector(networksFragment, activity, 1))
            else -> MainActivity.cacheUpdatedFlag.collect(NetworkStateCollector(networksFragment, activity, 2))
        }
    }
}
