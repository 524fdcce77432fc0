package unnamed

import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.main.HomeFragment

/**
 * A home-screen action run after the interstitial: 0 connected-WiFi details, 1 battery usage,
 * 2 Wake-on-LAN, and any other kind the available-networks list.
 */
class HomeFragmentAction(
    val fragment: HomeFragment,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val navController = fragment.findNavController()
        when (kind) {
            0 -> navController.navigate(ActionHomeToWifiDetailsArgs(null))
            1 -> navController.navigate(R.id.frg_battery_usage)
            2 -> navController.navigate(R.id.frg_wake_on_lan)
            else -> navController.navigate(R.id.WIFINetworksFragment)
        }
        return Unit
    }
}
