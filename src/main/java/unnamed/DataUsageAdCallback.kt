package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.obbetor.wifianalyzer.datausage.presentation.fragments.DataUsageFragment

/**
 * What follows the interstitial shown when leaving the data usage screen (kind 1): unless the
 * event is a plain dismissal, the screen is left.
 */
class DataUsageAdCallback(private val fragment: DataUsageFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(event: String) {
        if (event != "on_dismissed") {
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
