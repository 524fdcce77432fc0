/*
 * Shows one onboarding page with an image, a start button and an optional native ad slot.
 * onCreateView inflates the layout, checks that each required child view exists and stores a
 * FeatureBinding. onViewCreated then picks the image by night mode, wires the button and back
 * handling and, for users without purchases on a Wi-Fi, cellular or ethernet network, registers
 * itself as the AdsManager singleton's nativeAdCallback and asks NativeAdManager to show an ad.
 * The ad callbacks later fill or hide the container. The fragment stays the shared callback until
 * onNativeAdShown or onDestroyView clears it.
 */
package com.obbetor.wifianalyzer.ui.on_boarding

import android.content.Context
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
import androidx.fragment.app.Fragment
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.obbetor.wifianalyzer.R
import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.AdsManager
import unnamed.AnalyticsLogger
import unnamed.BackCallback
import unnamed.BillingUtils
import unnamed.ClickListener
import com.obbetor.wifianalyzer.databinding.FeatureBinding
import unnamed.LaunchKt
import unnamed.NativeAdBinder
import unnamed.NativeAdCallback
import unnamed.NativeAdManager
import unnamed.ResourceErrorReporter
import unnamed.ViewUtils

class FeatureOneFragment : Fragment(), NativeAdCallback {
    /**
     * Stays null until onCreateView succeeds; every method below dereferences it with !!, so they
     * all expect the view to have been created.
     */
    var binding: FeatureBinding? = null

    /**
     * Assigned in onViewCreated and tied to viewLifecycleOwner, so the dispatcher drops it when
     * the view is destroyed.
     */
    lateinit var callback: BackCallback

    /**
     * The container is shown and its shimmer hidden first; the ad itself is laid out only when an
     * activity is attached and featureNativeAdType is non-zero.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        binding!!.nativeAdContainer.visibility = View.VISIBLE
        binding!!.nativeAdContainer.nativeShimmer.visibility = View.GONE
        // The fragment may be detached by the time the ad arrives, in which case nothing is
        // populated.
        val activity = activity
        if (activity != null) {
            if (LaunchKt.featureNativeAdType != 0) {
                val adContainer = binding!!.nativeAdContainer
                val nativeholder = binding!!.nativeAdContainer.adFrame
                val sessionId = LaunchKt.nativeAdSessionId
                // Type 2 selects FIVE_A; any other non-zero value, for example 1, selects SEVEN_B.
                val adLayoutConfig = if (LaunchKt.featureNativeAdType == 2) AdLayoutStyle.FIVE_A else {
                    AdLayoutStyle.SEVEN_B
                }
                val primaryBtnColor = activity.getColor(R.color.primary_ad_color)
                val headingColor = activity.getColor(R.color.text_color)
                val bodyTextColor = activity.getColor(R.color.text_color)
                // nativeAdBgColor must be a string Color.parseColor accepts, such as a "#RRGGBB"
                // value, or parseColor throws IllegalArgumentException.
                val bgColor = Color.parseColor(LaunchKt.nativeAdBgColor)

                // Builds the same AdConfigurations as onViewCreated, under the same
                // "feature_one_screen" name.
                NativeAdManager(activity).populateAdView(
                    "feature_one_screen",
                    ad,
                    AdConfigurations(
                        adContainer,
                        nativeholder,
                        adLayoutConfig,
                        sessionId,
                        primaryBtnColor,
                        headingColor,
                        bodyTextColor,
                        bgColor
                    )
                )
            }
        }
    }

    /**
     * Hides the whole container, shimmer included, when loading fails.
     */
    override fun onNativeAdFailed() {
        binding!!.nativeAdContainer.visibility = View.GONE
    }

    /**
     * Once the ad is on screen AdsManager no longer holds this fragment as its callback.
     */
    override fun onNativeAdShown() {
        AdsManager.getInstance().nativeAdCallback = null
    }

    /**
     * Each required child is looked up in turn; the first missing one is reported by its resource
     * name and null is returned without assigning binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.i("testingTAG", "onCreateView: first fragment")
        // Inflated with no parent and attachToRoot false, so the layout params declared on the XML
        // root are not applied.
        val rootView = layoutInflater.inflate(R.layout.fragment_feature_one, null, false)
        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        val rootLayout = rootView as ConstraintLayout

        val getStartedButton = ViewUtils.findChildViewById(R.id.getStartedButton, rootView) as TextView?
        if (getStartedButton == null) {
            ResourceErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.getStartedButton))
            return null
        } else {
            val image1 = ViewUtils.findChildViewById(R.id.image1, rootView) as ImageView?
            if (image1 == null) {
                ResourceErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image1))
                return null
            } else {
                val mainContainer = ViewUtils.findChildViewById(R.id.main_container, rootView) as ConstraintLayout?
                if (mainContainer == null) {
                    ResourceErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.main_container))
                    return null
                } else {
                    val nativeAdContainer = ViewUtils.findChildViewById(R.id.nativeAdContainer, rootView) as NativeAdView?
                    if (nativeAdContainer == null) {
                        ResourceErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nativeAdContainer))
                        return null
                    } else {
                        val scrollableContent =
                            ViewUtils.findChildViewById(R.id.scrollable_content, rootView) as ScrollView?
                        if (scrollableContent == null) {
                            ResourceErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scrollable_content))
                            return null
                        } else {
                            val subtitleText = ViewUtils.findChildViewById(R.id.subtitle_text, rootView) as TextView?
                            if (subtitleText == null) {
                                ResourceErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitle_text))
                                return null
                            } else {
                                val titleText = ViewUtils.findChildViewById(R.id.title_text, rootView) as TextView?
                                if (titleText == null) {
                                    ResourceErrorReporter.report("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_text))
                                    return null
                                } else {
                                    // Only four of the views checked above go into the binding;
                                    // mainContainer, scrollableContent, subtitleText and titleText
                                    // serve as presence checks.
                                    binding =
                                        FeatureBinding(rootLayout, getStartedButton, image1, nativeAdContainer)
                                    return rootLayout
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back to this page logs the event again.
        AnalyticsLogger.logEvent(this, "feature1_screen_displayed")
    }

    override fun onDestroyView() {
        // Clears the shared callback only if it still points here, so a screen that has registered
        // since keeps its own.
        if (AdsManager.getInstance().nativeAdCallback === this) {
            AdsManager.getInstance().nativeAdCallback = null
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Masking uiMode leaves just the night bits, which are compared against UI_MODE_NIGHT_YES
        // to choose the dark image.
        val currentNightMode =
            resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
        if (currentNightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
            binding!!.image.setImageResource(R.drawable.ob_33_dark)
        } else {
            binding!!.image.setImageResource(R.drawable.onboarding_f3)
        }

        binding!!.getStartedButton.setOnClickListener(ClickListener(19, this))

        Log.i("check_back", "handleOnBackPressed:called ")
        // A new BackCallback is added on each onViewCreated; tying it to viewLifecycleOwner
        // removes it when this view is destroyed.
        callback = BackCallback(true, 0)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        // With no activity attached the whole ad block is skipped and the container keeps the
        // visibility set by the layout.
        activity?.let {
            // Ads are requested only for users without purchases; every other branch below hides
            // the container.
            if (!BillingUtils.hasPurchases) {
                val connectivityManager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                val capabilities = network?.let { activeNetwork -> connectivityManager.getNetworkCapabilities(activeNetwork) }
                // A network counts as available only if its capabilities report Wi-Fi, cellular or
                // ethernet transport; a null active network or null capabilities gives false.
                val isNetworkAvailable = capabilities != null && (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                if (isNetworkAvailable) {

                    // This fragment becomes the callback before the request is made, and
                    // onNativeAdShown or onDestroyView clears it again.
                    AdsManager.getInstance().nativeAdCallback = this
                    // With featureNativeAdType 0 the container is hidden, while this fragment
                    // stays registered as the callback.
                    if (LaunchKt.featureNativeAdType != 0) {
                        val adContainer = binding!!.nativeAdContainer
                        val nativeholder = binding!!.nativeAdContainer.adFrame
                        val sessionId = LaunchKt.nativeAdSessionId
                        val adLayoutConfig = if (LaunchKt.featureNativeAdType == 2) AdLayoutStyle.FIVE_A else AdLayoutStyle.SEVEN_B
                        val primaryBtnColor = it.getColor(R.color.primary_ad_color)
                        val headingColor = it.getColor(R.color.text_color)
                        val bodyTextColor = it.getColor(R.color.text_color)
                        val bgColor = Color.parseColor(LaunchKt.nativeAdBgColor)
                        val adConfig = AdConfigurations(adContainer, nativeholder, adLayoutConfig, sessionId, primaryBtnColor, headingColor, bodyTextColor, bgColor)

                        // NativeAdBinder receives this fragment, the activity and the same
                        // adConfig that onNativeAdLoaded later rebuilds for populateAdView.
                        NativeAdManager(it).showNativeAd(
                            "feature_one_screen",
                            adConfig,
                            NativeAdBinder(this, it, adConfig, 0)
                        )
                    } else binding!!.nativeAdContainer.visibility = View.GONE
                } else binding!!.nativeAdContainer.visibility = View.GONE
            } else binding!!.nativeAdContainer.visibility = View.GONE
        }
    }
}
