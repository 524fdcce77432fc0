package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The NavController of a fragment that is added, or null for one that is not (after it left its
 * host, a late callback then navigates nowhere).
 */
object NavigationUtils {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController? =
        if (fragment.isAdded) NavHostFragment.findNavController(fragment) else null
}
