package unnamed

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import com.obbetor.wifianalyzer.R

/** Opens the paywall that Remote Config picks, from the splash flow or from inside the app. */
object PremiumNavigator {
    @JvmStatic
    fun openPremiumScreen(fragment: Fragment, fromSplash: Boolean, extras: Bundle?, navOptions: NavOptions?): Boolean {
        val obValue = AppRuntime.alternatePlanCode
        val innerValue = AppRuntime.defaultPlanCode

        // Type 0 means no premium screen, and the method returns false without navigating. The
        // pairs 1-2, 3-4 and 5-6 each share a fragment, and any other type goes to the generic
        // screen.
        val type = MathUtils.clamp(if (fromSplash) obValue else innerValue, 0, 8)
        val dest: Int? = when (type) {
            0 -> null
            1, 2 -> R.id.premiumWeeklySliderFragment
            3, 4 -> R.id.premiumZippoFragment
            5, 6 -> R.id.premiumBlackFragment
            else -> R.id.fragmentPremiumScreen
        }

        if (dest == null) return false
        AppPreferences(fragment.requireContext()).setFromSplash(fromSplash)
        Log.d("PremiumNavigator", "fromSplash=$fromSplash type=$type dest=$dest (ob=$obValue inner=$innerValue)")
        // Navigation errors are swallowed, so callers only learn that the screen was not
        // shown.
        return try {
            NavControllerLookup.findNavController(fragment).navigate(dest, extras, navOptions)
            true
        } catch (e: Exception) {
            false
        }
    }

    // Bit 4 of the mask drops the extras.
    @JvmStatic
    fun openPremium(fragment: Fragment, fromSplash: Boolean, extras: Bundle?, defaultsMask: Int): Boolean {
        // navOptions are always null on this path.
        return openPremiumScreen(fragment, fromSplash, if (defaultsMask and 4 != 0) null else extras, null)
    }
}
