package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment

/**
 * What follows the interstitial shown when leaving the apps usage screen (kind 0 from its back
 * arrow, 1 from the back press): unless the event is a plain dismissal, the screen is left.
 */
class AppsUsageAdCallback(private val fragment: AppsUsageFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(event: String) {
        if (event != "on_dismissed") {
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
