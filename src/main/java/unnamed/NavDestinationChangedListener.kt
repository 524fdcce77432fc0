/*
 * Updates the main activity's chrome on every navigation change: the banner ad layout, KPI frame,
 * bottom navigation, app bar tint and system bars. Ad visibility is set in two passes in order,
 * first a home and Wi-Fi lists block that can start an ad load, then a when block that can only
 * hide the layout. The layout is made visible only on home or Wi-Fi lists, for users without
 * purchases, with the remote check on, a Wi-Fi, cellular or Ethernet network, and an ad already in
 * the frame.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.R

class NavDestinationChangedListener(val activity: MainActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val TAG2 = "main_destination112222"
        DebugLog.log(activity, "debugNavigationAppBar: $TAG2: $destination")

        val currentDestination = destination

        val binding = activity.binding

        if (currentDestination.id == R.id.homeFragment || currentDestination.id == R.id.wifiListsFragment) {
            // Reads the controller's current back stack entry, not the destination argument, so
            // both must be home or Wi-Fi lists before an ad is loaded or shown.
            val isOnHomeOrWifiList =
                activity.navController.currentBackStackEntry?.destination?.id == R.id.homeFragment ||
                        activity.navController.currentBackStackEntry?.destination?.id == R.id.wifiListsFragment
            if (!BillingUtils.hasPurchases && isOnHomeOrWifiList && ScreenRemoteConfig.isConnectivityCheckEnabled) {
                // Check internet connectivity
                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetwork is null when the device has no default network, which leads to the
                // hide branch below.
                val activeNetwork = cm.activeNetwork
                if (activeNetwork != null) {
                    val capabilities = cm.getNetworkCapabilities(activeNetwork)
                    // A network counts as online when it has any one of these three transports; no
                    // other capability is checked.
                    if (capabilities != null && (
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            )) {
                        // Has internet
                        AdManager.currentActivity = activity
                        // An empty adFrame means no ad view has been added yet, so a home banner
                        // is requested with the remote banner id; otherwise the existing ad is
                        // shown again.
                        if (activity.binding.adLayout.adFrame.childCount == 0) {
                            activity.binding.adLayout.let {
                                AdCache.load(
                                    activity,
                                    ScreenRemoteConfig.bannerAdId, it, "home"
                                )
                            }
                        } else {
                            activity.binding.adLayout.visibility = View.VISIBLE
                        }
                    } else {
                        // No internet
                        activity.binding.adLayout.visibility = View.GONE
                    }
                } else {
                    // No active network
                    activity.binding.adLayout.visibility = View.GONE
                }
            } else {
                // Reached for users with purchases, when the remote check is off, or when the back
                // stack entry is on another screen.
                activity.binding.adLayout.visibility = View.GONE
            }
        }

        // The second pass sets the KPI frame and bottom navigation; in the three tab branch it can
        // only hide the ad layout, never show it.
        when (currentDestination.id) {
            R.id.mapFragment, R.id.homeFragment, R.id.wifiListsFragment -> {
                binding.frmKpi.visibility = View.VISIBLE
                binding.bottomNavigation.visibility = View.VISIBLE
                // For map the first block never runs, so the layout keeps its current visibility
                // unless one of the checks below hides it.
                if (!BillingUtils.hasPurchases && ScreenRemoteConfig.isConnectivityCheckEnabled) {
                    // Check internet connectivity
                    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = cm.activeNetwork
                    if (activeNetwork != null) {
                        val capabilities = cm.getNetworkCapabilities(activeNetwork)
                        // Hides when capabilities are missing, none of the three transports is
                        // present, or adFrame has no child. For example, on home with Wi-Fi and an
                        // empty frame, the first block calls AdCache.load and this check then
                        // hides the layout if the frame is still empty.
                        if (capabilities == null || !(
                                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                                    ) || activity.binding.adLayout.adFrame.childCount == 0
                        ) {
                            // No internet or no loaded ad
                            activity.binding.adLayout.visibility = View.GONE
                        }
                    } else {
                        // No active network
                        activity.binding.adLayout.visibility = View.GONE
                    }
                } else {
                    activity.binding.adLayout.visibility = View.GONE
                }
            }
            else -> {
                Log.d("visibility_check", "call 2 ")
                binding.frmKpi.visibility = View.GONE
                binding.bottomNavigation.visibility = View.GONE
                activity.binding.adLayout.visibility = View.GONE
            }
        }
// Set background tint of the app bar
        if (currentDestination.id == R.id.homeFragment) {
            // Only home is tinted here; other destinations keep whatever tint the toolbar last
            // had.
            val themeName = getThemeName(activity)
            // Exactly "dark" picks the primary color; any other theme name uses the day status bar
            // color.
            if (themeName == "dark") {
                activity.binding.tb.backgroundTintList =
                    ColorStateList.valueOf(activity.getColor(R.color.primary))
            } else {
                activity.binding.tb.backgroundTintList =
                    ColorStateList.valueOf(activity.getColor(R.color.status_bar_color_day))
            }
        }
// Status and nav bar by Fragment
        when (currentDestination.id) {
            R.id.splashActivity -> {
                // Always hide system bars on splash activity
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    setStatusBarsVisible(activity, false)
                    setNavigationBarsVisible(activity, false)
                } else {
                    // For older devices (API < 30)
                    setStatusBarsVisibleLegacy(activity, false)

                    // Additional immersion flags for older devices
                    activity.window.decorView.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            )
                }

                applySystemBarsTheme(activity)
            }

            R.id.fragmentPremiumScreen, R.id.premiumWeeklySliderFragment,
            R.id.premiumZippoFragment, R.id.premiumBlackFragment -> {
                // Show status and navigation bars on premium screens
                showStatusBars(activity)
                showNavigationBars(activity)
               applySystemBarsTheme(activity)
            }

            // This branch does not call applySystemBarsTheme, so the bar theme is not reapplied
            // for this destination.
            R.id.onBoardingLanguageFragment -> {
                // Show status and navigation bars on language onboarding
                showStatusBars(activity)
                showNavigationBars(activity)
            }

            else -> {
                // All other destinations get the same three calls as the premium branch.
                showStatusBars(activity)
                showNavigationBars(activity)
               applySystemBarsTheme(activity)
            }
        }
    }

}
