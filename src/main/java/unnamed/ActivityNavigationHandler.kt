/*
 * Turns a string signal into a navigation step on the activity's nav controller, with the mode
 * fixed at construction choosing the step.
 */
package unnamed

import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.R

class ActivityNavigationHandler(
    val activity: MainActivity,
    val mode: Int,
) : Function1<String, Unit> {

    override fun invoke(signal: String) {
        when (mode) {
            0 -> {
                // Pops back to the home destination but keeps it on the stack (inclusive false),
                // saving the state of the popped entries.
                activity.navController.popBackStack(R.id.homeFragment, false, true)
            }
            1 -> {
                activity.navController.navigate(R.id.wifiListsFragment, null, null)
            }
            2 -> {
                // Modes 0 and 1 ignore the signal, while any mode from 2 up opens the map unless
                // the signal is "on_dismissed".
                if (signal != "on_dismissed") {
                    activity.navController.navigate(R.id.mapFragment, null, null)
                }
            }
            else -> {
                if (signal != "on_dismissed") {
                    activity.navController.navigate(R.id.mapFragment, null, null)
                }
            }
        }
    }
}
