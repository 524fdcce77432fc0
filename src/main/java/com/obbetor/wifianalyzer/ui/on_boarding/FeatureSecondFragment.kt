/*
 * Builds the second onboarding feature page. onCreateView checks that the layout holds every
 * required child and keeps four of them in a FeatureBinding. onViewCreated then picks a light or
 * dark illustration, registers a back handler and decides whether to request a native ad. A
 * request is made only when there are no purchases, an active network reports a Wi-Fi, cellular or
 * Ethernet transport, and adSizeSecond is not 0; the other branches hide the ad container. Ad
 * results come back through the NativeAdCallback methods, which read the binding, so onCreateView
 * must have succeeded before any of them runs.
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
 * Second onboarding feature page. While it requests an ad it sets itself as the ads manager's
 * native callback, and onNativeAdShown, onNativeAdFailed or onDestroyView sets that back to null.
 */
class FeatureSecondFragment : Fragment(), NativeAdCallback {
    /**
     * Set only on the successful path of onCreateView; if a required view was missing it stays
     * uninitialized and any read throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FeatureBinding
    /**
     * Recreated on every onViewCreated, so each new view gets its own callback instance.
     */
    lateinit var backCallback: BackCallback

    /**
     * missingId is updated before each lookup, so when a lookup returns null it already names the
     * absent view. Only the button, image and ad container are kept; the other four children are
     * checked for presence and then dropped. Example: if title_text is missing, the six earlier
     * lookups pass, missingId ends as R.id.title_text, and that name is reported before null is
     * returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i("testingTAG", "onCreateView: 3rd fragment")
        val view = layoutInflater.inflate(R.layout.fragment_feature_second, null, false)
        val root = view as ConstraintLayout
        // Each required child is looked up in turn; the first missing one is reported
        var missingId = R.id.getStartedButton
        val getStartedButton = ViewLookup.findChildViewById(R.id.getStartedButton, view) as TextView?
        if (getStartedButton != null) {
            missingId = R.id.img2
            val image = ViewLookup.findChildViewById(R.id.img2, view) as ImageView?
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
                                    // Reached only when all seven lookups found their view, so
                                    // none of the binding's children is null.
                                    binding = FeatureBinding(root, getStartedButton, image, nativeAdContainer)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its readable package:type/entry name for the
        // report. Returning null means the fragment has no view, so the framework does not call
        // onViewCreated.
        ErrorReporter.fail("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        return null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this page logs the event again, not only on its
        // first display.
        AnalyticsLogger.logEvent(this, "feature2_screen_displayed")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Check if the current theme is dark
        val isDarkMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
        // The mask keeps only the night bits of uiMode, so UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED both lead to the light illustration.
        if (isDarkMode) {
            binding.image.setImageResource(R.drawable.ob_22_dark)
        } else {
            binding.image.setImageResource(R.drawable.onboarding_f2)
        }

        Log.i("check_back", "handleOnBackPressed:called ")

        backCallback = BackCallback(true, 2)
        // Registering with viewLifecycleOwner makes the dispatcher remove this callback when the
        // view is destroyed, so a recreated view does not stack handlers.
        requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner, backCallback)

        // With no attached activity nothing in this block runs, including the hiding branches, so
        // the container keeps the visibility set in the layout.
        activity?.let { activity ->
            if (!BillingUtils.hasPurchases) {
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetwork is null when there is no default network; the elvis branch below
                // then hides the ad area.
                val network = connectivityManager.activeNetwork
                network?.let {
                    val capabilities = connectivityManager.getNetworkCapabilities(it)
                    // Only the transport type is tested, not whether the network has validated
                    // internet access. Null capabilities count as no connection.
                    if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    ) {
                        // The page is registered before the size check, so it is the callback even
                        // when adSizeSecond is 0 and nothing is requested; onDestroyView clears it
                        // in that case.
                        AdsManager.getInstance().nativeAdCallback = this
                        // 0 turns the slot off, 2 selects FIVE_A, and any other value selects
                        // SEVEN_B. For example, 1 and 3 both give SEVEN_B.
                        if (ScreenRemoteConfig.adSizeSecond == 0) {
                            binding.nativeAdContainer.isVisible = false
                        } else {
                            // Color.parseColor throws IllegalArgumentException if adColorHex is
                            // not a valid color string.
                            val config = AdConfigurations(
                                binding.nativeAdContainer,
                                binding.nativeAdContainer.adFrame,
                                if (ScreenRemoteConfig.adSizeSecond == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
                                ScreenRemoteConfig.adIdSecond,
                                activity.getColor(R.color.primary_ad_color),
                                activity.getColor(R.color.text_color),
                                activity.getColor(R.color.text_color),
                                Color.parseColor(ScreenRemoteConfig.adColorHex)
                            )
                            // The request and the NativeAdBinder share one config object.
                            NativeAdManager(activity).showNativeAd(
                                "feature_two_screen",
                                config,
                                NativeAdBinder(this, activity, config, 1)
                            )
                        }
                    } else {
                        binding.nativeAdContainer.isVisible = false
                    }
                } ?: run {
                    binding.nativeAdContainer.isVisible = false
                }
            } else {
                binding.nativeAdContainer.isVisible = false
            }
        }

        binding.getStartedButton.setOnClickListener(ClickListener(21, this))
    }

    /**
     * Shows the container and hides its shimmer, then fills it only if adSizeSecond is still
     * non-zero. The config is rebuilt from the current ScreenRemoteConfig values rather than
     * reused from the request.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        binding.let { bind ->
            bind.nativeAdContainer.isVisible = true
            bind.nativeAdContainer.nativeShimmer.isVisible = false
            activity?.let { act ->
                if (ScreenRemoteConfig.adSizeSecond != 0)
                    NativeAdManager(act).populateAdView(
                        "feature_two_screen",
                        ad,
                        AdConfigurations(
                            bind.nativeAdContainer,
                            bind.nativeAdContainer.adFrame,
                            if (ScreenRemoteConfig.adSizeSecond == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B,
                            ScreenRemoteConfig.adIdSecond,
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
        // The identity check clears the registration only while it still points at this page, so a
        // registration made later by another page stays in place.
        if (AdsManager.getInstance().nativeAdCallback === this) {
            AdsManager.getInstance().nativeAdCallback = null
        }
        binding.let { bind ->
            bind.nativeAdContainer.isVisible = false
        }
    }

    override fun onNativeAdShown() {
        // After the ad is shown, the manager no longer holds this page as its native callback.
        AdsManager.getInstance().nativeAdCallback = null
    }

    override fun onDestroyView() {
        // Clearing before super.onDestroyView means the manager does not keep this fragment once
        // its view is gone. The identity check leaves another page's registration untouched.
        if (AdsManager.getInstance().nativeAdCallback === this) {
            AdsManager.getInstance().nativeAdCallback = null
        }
        super.onDestroyView()
    }
}
