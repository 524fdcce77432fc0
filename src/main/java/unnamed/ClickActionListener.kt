/*
 * Handles a click by running one of several actions picked by the variant number. It can ask for
 * location permission or open the app settings, go back in navigation, or return to the home
 * screen. It can also start a premium login check, close a dialog, or show an interstitial ad and
 * then carry on through a callback object. Nothing is stored between clicks. Each click reads its
 * state again from the target it was given.
 */
package unnamed

import android.Manifest
import android.app.AlertDialog
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment
import com.obbetor.wifianalyzer.pingtest.PingResultFragment
import com.obbetor.wifianalyzer.pingtest.PingTestFragment
import com.obbetor.wifianalyzer.signalStrength.ui.SignalsStrengthFragment
import com.obbetor.wifianalyzer.ui.permission.PermissionFragment
import com.obbetor.wifianalyzer.ui.premium.PremiumBlackFragment
import com.obbetor.wifianalyzer.ui.premium.PremiumWeeklySliderFragment
import com.obbetor.wifianalyzer.ui.premium.PremiumZippoFragment
import com.obbetor.wifianalyzer.ui.scan_wifi.QRScanningFragment
import com.obbetor.wifianalyzer.R

/**
 * The variant picks the action and fixes the expected type of target; a mismatch throws
 * ClassCastException on click. Variants not listed below do nothing.
 */
class ClickActionListener(private val variant: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (variant) {
            1 -> {
                val permissionFragment = target as PermissionFragment

                AnalyticsLogger.logEvent(permissionFragment, "first_permission_screen_allow")

                // A missing "location_count" reads as 1. With a stored 3 the user is sent to the
                // app settings. With 1 or 2 the system permission prompt runs again for both fine
                // and coarse location.
                val screenCount = permissionFragment.sharedPref.prefs.getInt("location_count", 1)

                if (screenCount > 2) {
                    permissionFragment.openAppSettings()
                } else {
                    permissionFragment.permissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), null)
                }
                return
            }
            2 -> {
                // Moves one step up from the ping result screen in its navigation graph.
                NavHostFragment.findNavController(target as PingResultFragment).navigateUp()
                return
            }
            3 -> {
                val activity = (target as PingTestFragment).activity

                // A fragment that is not attached has no activity, so the click then does nothing
                // and the callback never runs.
                if (activity != null) {
                    // PingFragmentCallback carries the fragment so the ping screen can continue
                    // after the ad; the final argument is passed through as given.
                    InterstitialAdManager.showInterstitialAd(activity, null, PingFragmentCallback(target, 0), 14)
                }
                return
            }
            4 -> {
                (target as PremiumBlackFragment).hasLoginState()
                return
            }
            5 -> {
                (target as PremiumWeeklySliderFragment).hasLoginState()
                return
            }
            6 -> {
                (target as PremiumZippoFragment).hasLoginState()
                return
            }
            7 -> {
                val qrScanningFragment = target as QRScanningFragment

                val currentEntry = NavHostFragment.findNavController(qrScanningFragment).currentBackStackEntry

                // Pops only while the QR screen is the current destination. A click that arrives
                // after navigation has already moved on therefore changes nothing.
                val isOnQRScanningFragment = currentEntry != null && currentEntry.destination.id == R.id.QRScanningFragment

                if (isOnQRScanningFragment) {
                    // Passing false keeps the home screen on the back stack and removes everything
                    // above it.
                    NavHostFragment.findNavController(qrScanningFragment).popBackStack(R.id.homeFragment, false)
                }
                return
            }
            8 -> {
                (target as AlertDialog).dismiss()
                return
            }
            9 -> {
                val signalsStrengthFragment = target as SignalsStrengthFragment

                val activity = signalsStrengthFragment.activity

                if (activity != null) {
                    // Same pattern as the ping variant, here with the "signalstrength" placement
                    // name and a callback tied to the signal strength screen.
                    InterstitialAdManager.showInterstitialAd(activity, "signalstrength", SignalsFragmentCallback(signalsStrengthFragment, 0), 10)
                }
                return
            }
            12 -> {
                val whoIsUsingWifiFragment = target as WhoIsUsingWifiFragment

                val activity = whoIsUsingWifiFragment.activity

                if (activity != null) {
                    // The ad uses the "who_is_using_wifi" placement name, and
                    // WhoIsUsingClickHandler is built with mode 2.
                    InterstitialAdManager.showInterstitialAd(activity, "who_is_using_wifi", WhoIsUsingClickHandler(whoIsUsingWifiFragment, 2), 10)
                }
                return
            }
            else -> return
        }
    }
}
