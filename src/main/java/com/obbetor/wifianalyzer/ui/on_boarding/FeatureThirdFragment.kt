/*
 * Builds the third onboarding feature page with the same flow as the second page: seven required
 * children are checked, and onViewCreated sets a theme-dependent illustration and a back handler.
 * It requests a native ad only for users without purchases who have an active Wi-Fi, cellular or
 * Ethernet network and a non-zero adSizeThird. The layout and image ids, the illustrations, the
 * analytics event and the feature_three_screen placement name differ from the second page. Ad
 * results come back through the NativeAdCallback methods, which use the binding and the same
 * adSizeThird and adIdThird values as the request.
 */
package com.obbetor.wifianalyzer.ui.on_boarding

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.obbetor.wifianalyzer.R
import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.AdsManager
import unnamed.BackCallback
import unnamed.BillingUtils
import unnamed.ClickListener
import unnamed.ErrorReporter
import unnamed.ScreenRemoteConfig
import com.obbetor.wifianalyzer.databinding.FeatureBinding
import unnamed.AnalyticsLogger
import unnamed.NativeAdBinder
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.ViewLookup

/**
 * Third onboarding feature page, built like the second one but using the adSizeThird and adIdThird
 * settings. It is the native callback only between its ad request and onNativeAdShown,
 * onNativeAdFailed or onDestroyView.
 */
class FeatureThirdFragment : Fragment(), NativeAdCallback {
    /**
     * Assigned only after every required child was found; a failed onCreateView leaves it
     * uninitialized, and reading it then throws.
     */
    lateinit var binding: FeatureBinding
    /**
     * A new instance is created each time the view is created, and it is tied to that view's
     * lifecycle when registered.
     */
    lateinit var backCallback: BackCallback

    /**
     * Each lookup is preceded by setting missingId, so the first null leaves missingId on the view
     * that was absent. Example: if image3 is absent, the button lookup passes, missingId is
     * already R.id.image3 when the null is seen, and that name is reported. The container, scroll,
     * subtitle and title checks only test presence.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i("testingTAG", "onCreateView: 5th fragment")
        val view = layoutInflater.inflate(R.layout.fragment_feature_third, null, false)
        val root = view as ConstraintLayout
        // Each required child is looked up in turn; the first missing one is reported
        var missingId = R.id.getStartedButton
        val getStartedButton = ViewLookup.findChildViewById(R.id.getStartedButton, view) as TextView?
        if (getStartedButton != null) {
            missingId = R.id.image3
            val image = ViewLookup.findChildViewById(R.id.image3, view) as ImageView?
            if (image != null) {
                missingId = R.id.main_container
                if (ViewLookup.findChildViewById(R.id.main_container, view) as ConstraintLayout? != null) {
                    missingId = R.id.nativeAdContainer
                    val nativeAdContainer = ViewLookup.findChildViewById(R.id.nativeAdContainer, view) as NativeAdView?
                    if (nativeAdContainer != null) {
                        missingId = R.id.scrollable_content
                        if (ViewLookup.findChildViewById(R.id.scrollable_content, view) as ScrollView? != null) {
                            missingId = R.id.subtitle_text
                            if (ViewLookup.findChildViewById(R.id.subtitle_text, view) as TextView? != null) {
                                missingId = R.id.title_text
                                if (ViewLookup.findChildViewById(R.id.title_text, view) as TextView? != null) {
                                    // Reached only after all seven lookups succeed; the binding
                                    // keeps the root, the button, image3 and the ad container.
                                    binding = FeatureBinding(root, getStartedButton, image, nativeAdContainer)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // The id is reported by its resource name. The null return means no view exists, so
        // onViewCreated is not called for this fragment.
        ErrorReporter.fail("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        return null
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns to this page.
        AnalyticsLogger.logEvent(this, "feature3_screen_displayed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val isDarkMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        // The night bits are isolated by the mask, so other uiMode bits such as the device type do
        // not affect the choice. Only UI_MODE_NIGHT_YES selects ob_11_dark.
        if (isDarkMode) {
            binding.image.setImageResource(R.drawable.ob_11_dark)
        } else {
            binding.image.setImageResource(R.drawable.onboarding_f1)
        }

        Log.i("check_back", "handleOnBackPressed:called ")



        backCallback = BackCallback(true, 3)
        // Bound to viewLifecycleOwner, so the dispatcher drops this callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner, backCallback)

        // When the fragment has no activity, no request is made and no branch here changes the
        // container's visibility.
        activity?.let { activity ->
            if (!BillingUtils.hasPurchases) {
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // A null activeNetwork, meaning no default network, leads to the elvis branch,
                // which hides the ad area.
                val network = connectivityManager.activeNetwork
                network?.let {
                    val capabilities = connectivityManager.getNetworkCapabilities(it)
                    // Requires non-null capabilities and at least one of the three transports.
                    // Internet validation is not checked.
                    if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        // The page becomes the callback even if adSizeThird turns out to be 0; in
                        // that case it is cleared in onDestroyView.
                        AdsManager.getInstance().nativeAdCallback = this
                        // Example: adSizeThird 0 hides the slot and skips the request, 2 gives
                        // FIVE_A, and 1 or any other non-zero value gives SEVEN_B.
                        if (ScreenRemoteConfig.adSizeThird == 0) {
                            binding.nativeAdContainer.isVisible = false
                        } else {
                            // A malformed adColorHex makes Color.parseColor throw
                            // IllegalArgumentException here.
                            val config = AdConfigurations(
                                binding.nativeAdContainer,
                                binding.nativeAdContainer.adFrame,
                                if (ScreenRemoteConfig.adSizeThird == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
                                ScreenRemoteConfig.adIdThird,
                                activity.getColor(R.color.primary_ad_color),
                                activity.getColor(R.color.text_color),
                                activity.getColor(R.color.text_color),
                                Color.parseColor(ScreenRemoteConfig.adColorHex)
                            )
                            // The same config object goes to the request and to the
                            // NativeAdBinder.
                            NativeAdManager(activity).showNativeAd(
                                "feature_three_screen",
                                config,
                                NativeAdBinder(this, activity, config, 2)
                            )
                        }
                    } else {
                        binding.nativeAdContainer.isVisible = false
                    }
                }?: kotlin.run {
                    binding.nativeAdContainer.isVisible = false
                }

            } else {
                binding.nativeAdContainer.isVisible = false

            }
        }
        binding.getStartedButton.setOnClickListener(ClickListener(22, this))
    }

    /**
     * Shows the container with its shimmer hidden. The container is filled only while adSizeThird
     * is non-zero, using a config rebuilt from the current settings.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        binding.let { bind ->
            bind.nativeAdContainer.isVisible = true
            bind.nativeAdContainer.nativeShimmer.isVisible = false
            activity?.let { act ->
                if (ScreenRemoteConfig.adSizeThird != 0)
                    NativeAdManager(act).populateAdView(
                        "feature_three_screen",
                        ad,
                        AdConfigurations(
                            bind.nativeAdContainer,
                            bind.nativeAdContainer.adFrame,
                            if (ScreenRemoteConfig.adSizeThird == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
                            ScreenRemoteConfig.adIdThird,
                            act.getColor(R.color.primary_ad_color),
                            act.getColor(R.color.text_color),
                            act.getColor(R.color.text_color),
                            Color.parseColor(ScreenRemoteConfig.adColorHex)
                        )
                    )
            }
        }
    }

    override fun onNativeAdFailed() {
        // Clears the manager's callback without the identity check used in onDestroyView, then
        // hides the ad area.
        AdsManager.getInstance().nativeAdCallback = null
        binding.let { bind ->
            bind.nativeAdContainer.isVisible = false
        }
    }

    override fun onDestroyView() {
        // Clearing before super.onDestroyView keeps the manager from pointing at this fragment
        // after its view is gone. Another page's registration is left alone.
        if (AdsManager.getInstance().nativeAdCallback === this) {
            AdsManager.getInstance().nativeAdCallback = null
        }
        super.onDestroyView()
    }

    override fun onNativeAdShown() {
        // Once the ad is shown, this page stops being the manager's native callback.
        AdsManager.getInstance().nativeAdCallback = null
    }

}
