package unnamed

import androidx.fragment.app.FragmentActivity
import com.obbetor.wifianalyzer.ui.networks.WIFINetworksFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects one of MainActivity's flags for the available-networks screen (kind 0 location
 * granted, 1 GPS on, 2 network connected) and rebuilds the list on each change while the view
 * exists.
 */
class NetworkStateCollector(
    val fragment: WIFINetworksFragment,
    val activity: FragmentActivity,
    val kind: Int,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (fragment.view != null) {
            fragment.refreshNetworks(activity)
        }
    }
}
