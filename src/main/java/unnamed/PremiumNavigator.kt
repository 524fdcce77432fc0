/*
 * Forwards both paywall calls unchanged to SharedHelpers and returns their Boolean result.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions

/** The name the callers use for SharedHelpers' paywall routing. */
object PremiumNavigator {
    /**
     * navOptions goes straight through to SharedHelpers.
     */
    fun openPremiumScreen(fragment: Fragment, fromSplash: Boolean, extras: Bundle?, navOptions: NavOptions?): Boolean =
        SharedHelpers.openPremiumScreen(fragment, fromSplash, extras, navOptions)

    /**
     * defaultsMask goes to openPremiumScreenDefault in place of navOptions.
     */
    fun openPremium(fragment: Fragment, fromSplash: Boolean, extras: Bundle?, defaultsMask: Int): Boolean =
        SharedHelpers.openPremiumScreenDefault(fragment, fromSplash, extras, defaultsMask)
}
