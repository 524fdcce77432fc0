package unnamed

import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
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
import com.inmobi.media.Ao
import com.inmobi.media.Bo
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.vungle.ads.NativeAd
import com.obbetor.wifianalyzer.R

/**
 * Routes every click by the type fixed at construction. target must be the class that type casts
 * to, or onClick throws ClassCastException. Any type outside 0 to 28, negative ones included,
 * takes the language-selection branch.
 */
class ClickListener(
    private val type: Int, private val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (type) {
            0 -> Ao.a(target as Bo, v)
            // Nothing is shown when the fragment has no activity.
            1 -> (target as AppsUsageFragment).let { fragment ->
                fragment.activity?.let { activity ->
                    activity.showInterstitialAds(
                        null, AppsUsageAdCallback(fragment, 0), 14
                    )
                }
            }

            // The event is logged before mode changes, and the connection check runs with the new
            // mode.
            2 -> (target as PremiumFragment).let { context ->
                TypedHandler.logEvent(context, "premium_trial_start_free_click")
                context.mode = context.resolveState(shouldProceed = true)
                context.checkInternetConnection()
            }

            3 -> (target as SearchBar).let { context ->
                val input = context.input
                // Clears the field only when an input exists. If the clicked view had focus, focus
                // goes back to the input first.
                if (input != null) {
                    val searchText = input.text
                    if (v.hasFocus()) {
                        context.input?.requestFocus()
                    }
                    searchText?.clear()
                    context.onCleared()
                }
            }

            // Types 4 to 15 pass the click and the view to the matching component class's own
            // static handler.
            4 -> ComponentButton.a(target as ComponentButton, v)
            5 -> ComponentFrameLayout.a(target as ComponentFrameLayout, v)
            6 -> ComponentGridView.a(target as ComponentGridView, v)
            7 -> ComponentHorizontalScrollView.a(target as ComponentHorizontalScrollView, v)
            8 -> ComponentImageView.a(target as ComponentImageView, v)
            9 -> ComponentInduceClickView.a(target as ComponentInduceClickView, v)
            10 -> ComponentLinearLayout.a(target as ComponentLinearLayout, v)
            11 -> ComponentListView.a(target as ComponentListView, v)
            12 -> ComponentRelativeLayout.a(target as ComponentRelativeLayout, v)
            13 -> ComponentScrollView.a(target as ComponentScrollView, v)
            14 -> ComponentTextView.a(target as ComponentTextView, v)
            15 -> ComponentWebView.a(target as ComponentWebView, v)

            16 -> (target as DataUsageFragment).let { fragment ->
                fragment.activity?.let { activity ->
                    activity.showInterstitialAds(
                        "datausage", DataUsageAdCallback(fragment, 0), 10
                    )
                }
            }

            17 -> (target as DevicesconnectedFragment).let { context ->
                context.navigator().goBack()
            }

            18 -> (target as ClickTarget).onItemClick()

            19 -> (target as FeatureOneFragment).let { context ->
                TypedHandler.logEvent(context, "feature_ob_1_next")
                FeatureScreenFragment.pageNavigator?.next()
            }

            20 -> (target as FeatureScreenFragment).let { context ->
                context.skipPending = true
                context.activity?.let { activity ->
                    // On the first page, skipping only moves on to the next page
                    if (!BillingUtils.hasPurchases && TypedHandler.isNetworkAvailable(activity)
                        && CoroutineLauncher.featureSkipEnabled
                    ) {
                        // This early return is the only path that skips the interstitial.
                        if (context.viewPager.currentItem == 0) {
                            TypedHandler.logEvent(context, "feature_screeen1_skip_click")
                            FeatureScreenFragment.pageNavigator?.next()
                            return
                        }
                    }
                    // When the first page falls through with skipping enabled, no skip event is
                    // logged before the ad.
                    if (context.viewPager.currentItem != 0) {
                        TypedHandler.logEvent(context, "feature_screeen2_skip_click")
                    } else if (!CoroutineLauncher.featureSkipEnabled) {
                        TypedHandler.logEvent(context, "feature_screeen1_skip_click")
                    }
                    activity.showInterstitialAds(
                        "feature_ob", CallbackFactory(9, context), 2
                    )
                }
            }

            21 -> (target as FeatureSecondFragment).let { context ->
                TypedHandler.logEvent(context, "feature_ob_2_next")
                FeatureScreenFragment.pageNavigator?.next()
            }

            22 -> (target as FeatureThirdFragment).let { context ->
                TypedHandler.logEvent(context, "feature_contiune_click")
                context.activity?.let { activity ->
                    activity.showInterstitialAds(
                        "feature_ob", StatelessCallback(13), 2
                    )
                }
            }

            23 -> (target as FeedbackFragment).let { context ->
                context.navigator().goBack()
            }

            // Navigation needs both fine and coarse location granted; 0 is
            // PackageManager.PERMISSION_GRANTED.
            24 -> (target as MainActivity).let { context ->
                if (PermissionHelper.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                    && PermissionHelper.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
                ) {
                    if (CoroutineLauncher.mapInterstitialEnabled) {
                        // When the map interstitial is enabled, navigation runs from the ad
                        // callback, not right away.
                        context.showInterstitialAds("map", {
                            context.navController.navigate(R.id.mapFragment, null, null)
                        }, 10)
                    } else {
                        context.navController.navigate(R.id.mapFragment, null, null)
                    }
                } else {
                    val preferences = context.preferences
                    // A missing count reads as 1. Above 2 the rationale is shown instead of a
                    // request, and nothing here changes the count.
                    if (preferences.prefs.getInt("location_count", 1) > 2) {
                        context.showLocationRationale()
                    } else {
                        TypedHandler.logEvent(context, "location_permission_displayed")
                        context.locationPermissionLauncher.launch(
                            arrayOf(
                                "android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"
                            ), null
                        )
                    }
                }
            }

            25 -> (target as ThrowingAction).invokeAction()
            26 -> MaxNativeAdView.b(target as MaxNativeAd, v)
            27 -> MoreOfferContainerView.c(target as MoreOfferContainerView, v)
            28 -> NativeAd.a(target as NativeAd, v)
            else -> (target as OnBoardingLanguageFragment).let { context ->
                context.selectedLanguage?.let { resource ->
                    context.adapter.setSelection(resource, context.selectedIndex)
                }
            }
        }
    }
}
