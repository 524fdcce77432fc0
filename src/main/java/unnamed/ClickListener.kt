/*
 * One click handler serves many screens: the integer type chosen at construction picks a branch in
 * onClick, and the target is cast to that screen's class. Branches log analytics events, move
 * onboarding pages through the shared FeatureScreenFragment.pageNavigator, pop the navigation back
 * stack, or show an interstitial ad whose callback decides whether to navigate. The MainActivity
 * branch checks location permissions, then opens the map, opens app settings or requests the
 * permissions.
 */
package unnamed

import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.obbetor.wifianalyzer.datausage.presentation.fragments.DataUsageFragment
import com.obbetor.wifianalyzer.presentation.whois.DevicesconnectedFragment
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment
import com.obbetor.wifianalyzer.ui.feedback.FeedbackFragment
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureOneFragment
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureScreenFragment
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureSecondFragment
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureThirdFragment
import com.obbetor.wifianalyzer.ui.on_boarding_language.OnBoardingLanguageFragment
import com.obbetor.wifianalyzer.R

/**
 * Routes every click by the type fixed at construction. target must be the class that type casts
 * to, or onClick throws ClassCastException. Any type not listed below takes the
 * language-selection branch.
 */
class ClickListener(
    private val type: Int, private val target: Any
) : View.OnClickListener {

    /**
     * The clicked view is ignored; only type and target decide the outcome.
     */
    override fun onClick(v: View) {

        when (type) {
            // If the fragment has no activity, the click does nothing; otherwise the ad call gets
            // no placement name, a callback built from the fragment and 0, and 14.
            1 -> (target as AppsUsageFragment).let { fragment ->
                fragment.activity?.let { activity ->
                    InterstitialAdManager.showInterstitialAd(
                        activity, null, AppsUsageAdCallback(fragment, 0), 14
                    )
                }
            }

            // The trial click is logged first; the mode computed for a purchased state is stored
            // before startPurchase is called.
            2 -> (target as PremiumFragment).let { context ->
                AnalyticsLogger.logEvent(context, "premium_trial_start_free_click")
                context.mode = context.resolveState(premiumPurchased = true)
                context.startPurchase()
            }

            // Follows the same pattern as type 1, with the placement name datausage and 10;
            // nothing happens while the fragment has no activity.
            16 -> (target as DataUsageFragment).let { fragment ->
                fragment.activity?.let { activity ->
                    InterstitialAdManager.showInterstitialAd(
                        activity, "datausage", DataUsageAdCallback(fragment, 0), 10
                    )
                }
            }

            // Pops the back stack of the navigation host that contains this fragment.
            17 -> (target as DevicesconnectedFragment).let { context ->
                NavHostFragment.findNavController(context).navigateUp()
            }

            // The event is logged even when the shared pageNavigator is null, and in that case the
            // page does not move.
            19 -> (target as FeatureOneFragment).let { context ->
                AnalyticsLogger.logEvent(context, "feature_ob_1_next")
                FeatureScreenFragment.pageNavigator?.next()
            }

            // skipPending is set before any check, so it stays true on every path below, including
            // the early return and a fragment with no activity.
            20 -> (target as FeatureScreenFragment).let { context ->
                context.skipPending = true
                context.activity?.let { activity ->
                    // On the first page, skipping only moves on to the next page
                    if (!BillingUtils.hasPurchases && InterstitialAdManager.isNetworkAvailable(activity)
                        && ScreenRemoteConfig.featureSkipEnabled
                    ) {
                        // Example: no purchases, network up, skip enabled and page 0 give one
                        // screen1 event and a page move, with no ad and no navigation to home.
                        if (context.viewPager.currentItem == 0) {
                            AnalyticsLogger.logEvent(context, "feature_screeen1_skip_click")
                            FeatureScreenFragment.pageNavigator?.next()
                            // Because let is inline, this return leaves onClick itself.
                            return
                        }
                    }
                    // On the remaining paths, any later page logs screen2, and page 0 logs screen1
                    // only when skipping is disabled; page 0 with skipping enabled but a purchase
                    // or no network logs nothing before the ad.
                    if (context.viewPager.currentItem != 0) {
                        AnalyticsLogger.logEvent(context, "feature_screeen2_skip_click")
                    } else if (!ScreenRemoteConfig.featureSkipEnabled) {
                        AnalyticsLogger.logEvent(context, "feature_screeen1_skip_click")
                    }
                    // Home opens after the ad, or at once when none shows.
                    InterstitialAdManager.showInterstitialAd(
                        activity, "feature_ob", { result: String -> if (result != "on_dismissed") context.navigateToHome() }, 2
                    )
                }
            }

            // Same as type 19, for the second page, with its own event name.
            21 -> (target as FeatureSecondFragment).let { context ->
                AnalyticsLogger.logEvent(context, "feature_ob_2_next")
                FeatureScreenFragment.pageNavigator?.next()
            }

            // Home is reached through the static FeatureScreenFragment.instance, so nothing
            // navigates when that is null; the event is logged even when there is no activity.
            22 -> (target as FeatureThirdFragment).let { context ->
                AnalyticsLogger.logEvent(context, "feature_contiune_click")
                context.activity?.let { activity ->
                    InterstitialAdManager.showInterstitialAd(
                        activity, "feature_ob", { result: String -> if (result != "on_dismissed") FeatureScreenFragment.instance?.navigateToHome() }, 2
                    )
                }
            }

            // Same back navigation as type 17.
            23 -> (target as FeedbackFragment).let { context ->
                NavHostFragment.findNavController(context).navigateUp()
            }

            // Navigation needs both fine and coarse location granted.
            24 -> (target as MainActivity).let { context ->
                if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                ) {
                    // Unlike the onboarding ads, this callback ignores its result string, so the
                    // map opens for every result the ad call reports.
                    if (ScreenRemoteConfig.mapInterstitialEnabled) {
                        InterstitialAdManager.showInterstitialAd(context, "map", { _: String ->
                            context.navController.navigate(R.id.mapFragment, null, null)
                        }, 10)
                    } else {
                        context.navController.navigate(R.id.mapFragment, null, null)
                    }
                } else {
                    val preferences = context.preferences
                    // A missing count reads as 1. Above 2 the app's system settings page opens
                    // instead of a request, and nothing here changes the count.
                    if (preferences.prefs.getInt("location_count", 1) > 2) {
                        context.openAppSettings()
                    } else {
                        AnalyticsLogger.logEvent(context, "location_permission_displayed")
                        // Both permissions go out in one launch, with null passed as the launch
                        // options.
                        context.locationPermissionLauncher.launch(
                            arrayOf(
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"
                            ), null
                        )
                    }
                }
            }

            else -> (target as OnBoardingLanguageFragment).let { context ->
                context.selectedLanguage?.let { resource ->
                    context.adapter.select(resource, context.selectedIndex)
                }
            }
        }
    }
}
