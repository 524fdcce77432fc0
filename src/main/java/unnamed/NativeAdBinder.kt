/*
 * Updates one screen's native ad area when an ad load ends: invoke receives a Boolean and a
 * possibly null NativeAd. The type fixed at construction picks which fragment class the stored
 * fragment is cast to and which binding views change. For most screens a non-null ad shows the
 * container, hides its shimmer and hands the ad to a new NativeAdManager built on the stored
 * activity, with a per-screen key and the stored AdConfigurations. A null ad hides the container
 * only while BillingUtils.hasPurchases is false. The security and speed test screens instead
 * switch between shimmer and placeholder on the Boolean.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.obbetor.wifianalyzer.generatePassword.GeneratePasswordFragment
import com.obbetor.wifianalyzer.securitytest.presentation.fragments.SecuritytestFragment
import com.obbetor.wifianalyzer.speedtest.ui.SpeedtestFragment
import com.obbetor.wifianalyzer.ui.languageFragment
import com.obbetor.wifianalyzer.ui.main.WifiListsFragment
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureOneFragment
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureSecondFragment
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureThirdFragment
import com.obbetor.wifianalyzer.ui.on_boarding_language.OnBoardingLanguageFragment
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The id must match the fragment's class as listed in invoke, or the cast there throws
 * ClassCastException; any id above 7 is treated as the language screen.
 */
class NativeAdBinder(fragment: Fragment, activity: FragmentActivity, config: AdConfigurations, id: Int) :
    Function2<Boolean, NativeAd?, Unit> {
    val fragment: Fragment
    val activity: FragmentActivity
    val config: AdConfigurations
    val type: Int

    /**
     * Copies the constructor arguments into the read-only properties; id becomes type.
     */
    init {
        this.fragment = fragment
        this.activity = activity
        this.config = config
        type = id
    }

    /**
     * Runs once per load result; it returns nothing and only changes views and calls
     * populateAdView.
     */
    override fun invoke(p1: Boolean, p2: NativeAd?) {
        when (type) {
            0 -> {
                val page = fragment as FeatureOneFragment
                // p1 is only type-checked here, and in every branch except types 5 and 6.
                p1 as Boolean
                val nativeAd = p2 as NativeAd?
                if (nativeAd != null) {
                    // binding!! throws NullPointerException if the fragment's binding is null when
                    // the result arrives.
                    page.binding!!.nativeAdContainer.setVisibility(View.VISIBLE)
                    page.binding!!.nativeAdContainer.nativeShimmer.setVisibility(View.GONE)
                    NativeAdManager(activity).populateAdView("feature_one_screen",
                        nativeAd,
                        config)
                } else if (!BillingUtils.hasPurchases) {
                    page.binding!!.nativeAdContainer.setVisibility(View.GONE)
                }
            }

            1 -> {
                val page = fragment as FeatureSecondFragment
                p1 as Boolean
                val nativeAd = p2 as NativeAd?
                if (nativeAd != null) {
                    // This fragment's binding is used without a null check, unlike type 0.
                    page.binding.nativeAdContainer.setVisibility(View.VISIBLE)
                    page.binding.nativeAdContainer.nativeShimmer.setVisibility(View.GONE)
                    // Each onboarding branch builds a fresh NativeAdManager on the stored
                    // activity; only the screen key string differs between these three pages.
                    NativeAdManager(activity).populateAdView("feature_two_screen",
                        nativeAd,
                        config)
                } else if (!BillingUtils.hasPurchases) {
                    page.binding.nativeAdContainer.setVisibility(View.GONE)
                }
            }

            2 -> {
                val page = fragment as FeatureThirdFragment
                p1 as Boolean
                val nativeAd = p2 as NativeAd?
                if (nativeAd != null) {
                    page.binding.nativeAdContainer.setVisibility(View.VISIBLE)
                    page.binding.nativeAdContainer.nativeShimmer.setVisibility(View.GONE)
                    NativeAdManager(activity).populateAdView("feature_three_screen",
                        nativeAd,
                        config)
                } else if (!BillingUtils.hasPurchases) {
                    page.binding.nativeAdContainer.setVisibility(View.GONE)
                }
            }

            3 -> {
                val page = fragment as GeneratePasswordFragment
                p1 as Boolean
                // This screen has a separate shimmer layout; stopShimmer() is called on it and it is hidden
                // along with the ad view's own shimmer.
                val nativeAd = p2 as NativeAd?
                if (nativeAd != null) {
                    page.binding!!.nativeAdContainer.setVisibility(View.VISIBLE)
                    // stopShimmer is called only when an ad arrives; the null branch below just
                    // hides that layout.
                    page.binding!!.shimmerAd.stopShimmer()
                    page.binding!!.shimmerAd.setVisibility(View.GONE)
                    page.binding!!.nativeAdContainer.nativeShimmer.setVisibility(View.GONE)
                    NativeAdManager(activity).populateAdView("generate_password", nativeAd, config)
                } else {
                    // Both the ad container and the separate shimmer are hidden, but only for
                    // users without purchases.
                    if (!BillingUtils.hasPurchases) {
                        page.binding!!.nativeAdContainer.setVisibility(View.GONE)
                        page.binding!!.shimmerAd.setVisibility(View.GONE)
                    }
                }
            }

            4 -> {
                val page = fragment as OnBoardingLanguageFragment
                p1 as Boolean
                // The container is cast to NativeAdView below, so a layout with another view type
                // throws ClassCastException.
                val forwardLoc = p2 as NativeAd?
                if (forwardLoc != null) {
                    (page.binding!!.nativeAdContainer as NativeAdView).setVisibility(View.VISIBLE)
                    (page.binding!!.nativeAdContainer as NativeAdView).nativeShimmer.setVisibility(View.GONE)
                    NativeAdManager(activity).populateAdView("language_onboarding",
                        forwardLoc,
                        config)
                } else {
                    if (!BillingUtils.hasPurchases) {
                        (page.binding!!.nativeAdContainer as NativeAdView).setVisibility(View.GONE)
                    }
                }
            }

            5 -> {
                val page = fragment as SecuritytestFragment
                // Here p1 drives the layout: true shows the placeholder and hides the shimmer,
                // false does the reverse.
                val load: Boolean = p1 as Boolean
                val nativeAd = p2 as NativeAd?
                if (load) {
                    page.binding.nativeAdContainer
                        .nativeShimmer
                        .setVisibility(View.GONE)

                    page.binding.nativeAdContainer
                        .adPlaceHolder
                        .setVisibility(View.VISIBLE)
                    // A true load with a null ad leaves the placeholder visible but calls nothing
                    // to fill it.
                    if (nativeAd != null) NativeAdManager(activity).populateAdView(
                        "security_test",
                        nativeAd,
                        config)
                } else {
                    // This branch ignores both the ad and BillingUtils.hasPurchases, so the
                    // shimmer returns whenever p1 is false.
                    page.binding.nativeAdContainer
                        .nativeShimmer
                        .setVisibility(View.VISIBLE)

                    page.binding.nativeAdContainer
                        .adPlaceHolder
                        .setVisibility(View.GONE)
                }
            }

            6 -> {
                // Same as type 5, on the speed test's binding.
                val page = fragment as SpeedtestFragment
                // Unlike type 5, this binding is dereferenced with !!, so a null binding throws.
                val load: Boolean = p1 as Boolean
                val nativeAd = p2 as NativeAd?
                if (load) {
                    page.binding!!.nativeAdContainer
                        .nativeShimmer
                        .setVisibility(View.GONE)

                    page.binding!!.nativeAdContainer
                        .adPlaceHolder
                        .setVisibility(View.VISIBLE)
                    if (nativeAd != null) NativeAdManager(activity).populateAdView(
                        "speed_test",
                        nativeAd,
                        config)
                } else {
                    page.binding!!.nativeAdContainer
                        .nativeShimmer
                        .setVisibility(View.VISIBLE)

                    page.binding!!.nativeAdContainer
                        .adPlaceHolder
                        .setVisibility(View.GONE)
                }
            }

            7 -> {
                val page = fragment as WifiListsFragment
                p1 as Boolean
                val nativeAd = p2 as NativeAd?
                // The tab's view may be gone by the time the load ends.
                val binding = page.binding ?: return
                // This screen's container is nativeAdContainer1, reached through the local binding
                // captured above.
                if (nativeAd != null) {
                    binding.nativeAdContainer1.setVisibility(View.VISIBLE)
                    binding.nativeAdContainer1.nativeShimmer.setVisibility(View.GONE)
                    NativeAdManager(activity).populateAdView("wifi_list",
                        nativeAd,
                        config)
                } else {
                    if (!BillingUtils.hasPurchases) {
                        binding.nativeAdContainer1.setVisibility(View.GONE)
                    }
                }
            }

            else -> {
                // Every type not matched above lands here, so the fragment must be a
                // languageFragment.
                val page = fragment as languageFragment
                p1 as Boolean
                val nativeAd = p2 as NativeAd?
                if (nativeAd != null) {
                    (page.binding.nativeAdContainer as NativeAdView).setVisibility(View.VISIBLE)
                    (page.binding.nativeAdContainer as NativeAdView).nativeShimmer.setVisibility(View.GONE)
                    // populateAdView gets the key language, distinct from the language_onboarding
                    // key used by type 4.
                    NativeAdManager(activity).populateAdView("language",
                        nativeAd,
                        config)
                } else {
                    if (!BillingUtils.hasPurchases) {
                        (page.binding.nativeAdContainer as NativeAdView).setVisibility(View.GONE)
                    }
                }
            }
        }
    }
}
