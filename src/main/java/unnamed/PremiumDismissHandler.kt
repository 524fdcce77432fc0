/*
 * Responds to a result string reported by the premium screen by navigating with that screen's
 * navigation controller, and the variant fixed at construction chooses the response. Variants 0, 1
 * and 3 act only when the result differs from "on_dismissed". Variant 2, variant 4 and every other
 * value ignore the result and look at the current back stack entry instead.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.premium.FragmentPremiumScreen
import com.obbetor.wifianalyzer.R

/** Reacts to a result string reported to the premium screen; [variant] selects the reaction. */
class PremiumDismissHandler(
    private val screen: FragmentPremiumScreen,
    private val variant: Int,
) : (String) -> Unit {
    override fun invoke(result: String) {
        when (variant) {
            0 -> {
                // A dismissal keeps the premium screen in place, and any other result moves on
                // through navigateToLanguageOrHome.
                if (result != "on_dismissed") {
                    screen.navigateToLanguageOrHome()
                }
            }
            1 -> {
                if (result != "on_dismissed") {
                    NavHostFragment.findNavController(screen).navigateUp()
                }
            }
            2 -> {
                // Both branches end on the home destination. The back stack check only decides
                // whether the activity's bottom bar is made visible first, which needs the premium
                // screen as the current destination and a non-null activity instance.
                val entry = NavHostFragment.findNavController(screen).currentBackStackEntry
                if (entry != null && entry.destination.id == R.id.fragmentPremiumScreen) {
                    val activity = MainActivity.instance
                    if (activity != null) {
                        activity.binding.bottomBar.visibility = View.VISIBLE
                    }
                    NavHostFragment.findNavController(screen).navigate(R.id.homeFragment, null, null)
                } else {
                    NavHostFragment.findNavController(screen).navigate(R.id.homeFragment, null, null)
                }
            }
            3 -> {
                if (result != "on_dismissed") {
                    NavHostFragment.findNavController(screen).navigateUp()
                }
            }
            4 -> {
                val entry = NavHostFragment.findNavController(screen).currentBackStackEntry
                // The pop happens only while the premium screen is still on top, so a call made
                // after it has left does not pop some other destination; the else branch repeats
                // this exactly.
                if (entry != null && entry.destination.id == R.id.fragmentPremiumScreen) {
                    NavHostFragment.findNavController(screen).popBackStack()
                }
            }
            else -> {
                val entry = NavHostFragment.findNavController(screen).currentBackStackEntry
                if (entry != null && entry.destination.id == R.id.fragmentPremiumScreen) {
                    NavHostFragment.findNavController(screen).popBackStack()
                }
            }
        }
    }
}
