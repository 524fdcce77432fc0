package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.models.WiFiNetwork
import com.obbetor.wifianalyzer.ui.main.WifiListsFragment
import com.obbetor.wifianalyzer.ui.showPassword.ShowPassWordFragment

/**
 * Tap on a network of the analyzer tab's list: opens the show-password screen for it, as the
 * available-networks list does, while the tab is the current destination.
 */
class WifiItemClickHandler(
    val kind: Int,
    val activity: FragmentActivity?,
    val fragment: WifiListsFragment,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val network = item as WiFiNetwork
        val navController = fragment.findNavController()
        if (navController.currentDestination?.id == R.id.wifiListsFragment) {
            val args = Bundle()
            args.putString("hotspotname", network.ssid.ifEmpty { "unknown" })
            args.putString("wifitype", ShowPassWordFragment.WIFITYPE_INRANGE)
            args.putParcelable("nearbyhotspot", null)
            navController.navigate(R.id.showPasswordFragment, args)
        }
    }
}
