/*
 * Four names for one lookup: each asks NavHostFragment.findNavController for the NavController of
 * the nav host that contains the fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The NavController that hosts a fragment (NavHostFragment.findNavController).
 */
object NavControllerLookup {
    /**
     * Unlike NavigationUtils, this makes no isAdded check and returns a non-null value, so a
     * fragment outside any nav host fails inside the library call.
     */
    @JvmStatic
    fun find(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun findController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun of(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
