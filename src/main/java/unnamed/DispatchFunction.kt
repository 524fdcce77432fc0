package unnamed

import androidx.navigation.fragment.NavHostFragment
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.main.MainFragment

/**
 * Result of the interstitial shown before leaving (kind 15, MainFragment's exit item): whatever
 * the ad did, the exit screen opens while mainFragment is still on top.
 */
class DispatchFunction(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val fragment = target as MainFragment
        if (fragment.activity != null) {
            val navController = NavHostFragment.findNavController(fragment)
            if (navController.currentDestination?.id == R.id.mainFragment) {
                navController.navigate(R.id.exitScreen)
            }
        }
        return Unit
    }
}
