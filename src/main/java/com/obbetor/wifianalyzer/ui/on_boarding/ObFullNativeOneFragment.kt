/*
 * Shows a full-screen native ad as an onboarding page. onViewCreated requests the ad only when
 * there are no purchases, an active network has a Wi-Fi, cellular or Ethernet transport, and
 * fullScreenEnabled is set; the other branches hide the container. A loaded ad is laid out with
 * the full-screen style, an ad id from a string resource and a fixed accent color. When the ad
 * fails, the page reshapes FeatureScreenFragment's pager: it shortens the page list, then resets
 * the page count, adapter, indicators and page listener, and moves to index 2.
 */
package com.obbetor.wifianalyzer.ui.on_boarding

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.obbetor.wifianalyzer.R
import kotlin.jvm.internal.Ref
import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.AdsManager
import unnamed.BillingUtils
import unnamed.ErrorReporter
import unnamed.LambdaDispatcher
import unnamed.NativeAdBinder
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.ScreenRemoteConfig
import com.obbetor.wifianalyzer.databinding.FragmentObFullNativeOneBinding
import unnamed.FeaturePagerCallback
import unnamed.PageSelectionListener
import unnamed.ViewLookup

/**
 * While a request is pending, the page is registered as the ads manager's native callback, but the
 * request itself reports through a separate lambda.
 */
class ObFullNativeOneFragment : Fragment(), NativeAdCallback {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    /**
     * Holds only the root and the ad container; it is set only when onCreateView finds the
     * container.
     */
    lateinit var binding: FragmentObFullNativeOneBinding


    /**
     * The ad container is the only required child here. If it is missing, its resource name is
     * reported and null is returned, so no view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_ob_full_native_one, null, false)
        val root = view as ConstraintLayout
        val nativeAdContainer = ViewLookup.findChildViewById(R.id.nativeAdContainer, view) as NativeAdView?
        if (nativeAdContainer != null) {
            binding = FragmentObFullNativeOneBinding(root, nativeAdContainer)
            return root
        }
        ErrorReporter.fail("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.nativeAdContainer)))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no attached activity, nothing is requested and the container's visibility is left
        // unchanged.
        activity?.let { activity ->
            val hasPurchases = BillingUtils.hasPurchases
            if (!hasPurchases) {
                val connectivityManager =
                    activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A null activeNetwork falls through to the elvis branch, which hides the
                // container.
                val network = connectivityManager.activeNetwork
                network?.let {
                    val capabilities = connectivityManager.getNetworkCapabilities(it)
                    // fullScreenEnabled is part of the same condition, so turning it off hides the
                    // container even when the connection works.
                    if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) && ScreenRemoteConfig.fullScreenEnabled
                    ) {
                        AdsManager.getInstance().nativeAdCallback = this
                        // Unlike the feature pages, the style and accent color are fixed here
                        // rather than read from ScreenRemoteConfig, and the ad id comes from a
                        // string resource.
                        val config = AdConfigurations(
                            binding.nativeAdContainer,
                            binding.nativeAdContainer.adFrame,
                            AdLayoutStyle.FULL_SCREEN,
                            activity.getString(R.string.ob_full_native_1),
                            activity.getColor(R.color.primary_ad_color),
                            activity.getColor(R.color.text_color),
                            activity.getColor(R.color.text_color),
                            Color.parseColor("#E75F64")
                        )
                        // The third argument is a lambda that forwards both values to
                        // LambdaDispatcher, not a NativeAdBinder bound to this page.
                        NativeAdManager(activity).showNativeAd(
                            "all_wifi_screen",
                            config,
                            { loaded, ad -> LambdaDispatcher(13)(loaded, ad) }
                        )
                    } else {
                        // no usable connection, or the full-screen ad is turned off
                        binding.nativeAdContainer.isVisible = false
                    }
                } ?: kotlin.run {
                    binding.nativeAdContainer.isVisible = false
                }
            } else {
                binding.nativeAdContainer.isVisible = false
            }
        }
    }

    /**
     * Rebuilds the same full-screen config and fills the container. Visibility is not changed
     * here, so the container keeps the state onViewCreated left.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        activity?.let { act ->
            NativeAdManager(act).populateAdView(
                "ob_full",
                ad,
                AdConfigurations(
                    binding.nativeAdContainer,
                    binding.nativeAdContainer.adFrame,
                    AdLayoutStyle.FULL_SCREEN,
                    act.getString(R.string.ob_full_native_1),
                    act.getColor(R.color.primary_ad_color),
                    act.getColor(R.color.text_color),
                    act.getColor(R.color.text_color),
                    Color.parseColor("#E75F64")
                )
            )
        }
    }

    /**
     * Works on FeatureScreenFragment.instance when it exists, otherwise on a newly constructed
     * one. removeAt(1) throws IndexOutOfBoundsException when the list holds fewer than two pages.
     */
    override fun onNativeAdFailed() {
        // Use the current FeatureScreenFragment, or a new one if none exists
        (FeatureScreenFragment.instance ?: FeatureScreenFragment()).apply {
            // Remove the page at index 1
            fragments.removeAt(1)

            // First positions of FeatureOneFragment and FeatureSecondFragment, -1 when absent
            val indexOfFeatureOneFragment = fragments.indexOfFirst { it is FeatureOneFragment }
            // Both searches run after the removal, so the positions refer to the shortened list.
            // For example, a FeatureSecondFragment formerly at index 3 is found at 2.
            val indexOfFeatureSecondFragment = fragments.indexOfFirst { it is FeatureSecondFragment }

            // Update the page count after removing the fragment
            pageCount = fragments.size

            // Holder shared with the page listener
            val pageState = Ref.ObjectRef<Int?>()

            // The new adapter is installed only after fragments and pageCount have been updated.
            viewPager.adapter = FeaturePagerCallback(this)

            // Update the indicators to reflect the new page count
            setupIndicators(pageCount)

            // Listener that receives the positions of the selected pages
            val pageSelectionListener = PageSelectionListener(
                indexOfFeatureOneFragment,
                indexOfFeatureSecondFragment,
                this,
                pageState
            )

            // Attach the custom listener to the ViewPager2
            viewPager.registerOnPageChangeCallback(pageSelectionListener)

            // Smooth-scrolls to index 2 of the shortened list. For example, with five pages before
            // the failure, the page that was at index 3 is now at index 2 and becomes current.
            viewPager.setCurrentItem(2, true)

        }

        // The container is hidden after the pager has been rewired, whichever instance was
        // changed.
        binding.nativeAdContainer.isVisible = false
    }

    override fun onNativeAdShown() {
        // After the ad is shown, this page no longer receives the manager's native-ad events.
        AdsManager.getInstance().nativeAdCallback = null
    }

    override fun onDestroyView() {
        // The registration is cleared only if it still points at this page, before the view is
        // torn down.
        if (AdsManager.getInstance().nativeAdCallback === this) {
            AdsManager.getInstance().nativeAdCallback = null
        }
        super.onDestroyView()
    }

}
