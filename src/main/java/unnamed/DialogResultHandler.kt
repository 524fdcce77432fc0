/*
 * Reacts to the string result of a dialog shown from PremiumFragment, with kind choosing the
 * reaction. Kind 0 calls onboardingLanguage. Kind 1 pops the screen from the back stack. Any other
 * kind shows the navigation bar and navigates to home.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.R

class DialogResultHandler(
    private val owner: PremiumFragment,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(result: String) {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 ignore the on_dismissed result. The default branch acts on every
                // result, on_dismissed included.
                if (result != "on_dismissed") {
                    owner.onboardingLanguage()
                }
            }

            1 -> {
                if (result != "on_dismissed") {
                    val navController = NavHostFragment.findNavController(owner)
                    val state = navController.currentBackStackEntry

                    // Only pop when this screen is still the current destination.
                    if (state != null && state.destination.id == owner.screenId) {
                        NavHostFragment.findNavController(owner).popBackStack()
                    }
                }
            }

            else -> {
                val activity: MainActivity? = MainActivity.instance

                // MainActivity.instance may be null. Then the bar update is skipped, but
                // navigation to home still happens.
                if (activity != null) {
                    activity.binding.navigationBar.visibility = View.VISIBLE
                }

                val navController = NavHostFragment.findNavController(owner)
                navController.navigate(R.id.homeFragment, null, null)
            }
        }
    }
}
