/*
 * Shows the exit screen. It inflates the layout, checks that every required child view exists and
 * builds ExitScreenBinding from them, then decides in onViewCreated what appears. Purchasers see
 * only the try-out layout. Other users see the scroll content, plus a banner (exitAdType 1) or a
 * native ad in one of two layout styles, when the active network has Wi-Fi, cellular or ethernet
 * transport and ScreenRemoteConfig.exitAdType is not 0. A failed banner falls back to
 * loadNativeAd, which asks for the exit native ad only while NativeAdManager holds no cached ad
 * and adsDisabled is false, then shows a placeholder, a filled ad or nothing. Click handlers and
 * the back callback are attached last.
 */
package com.obbetor.wifianalyzer.ui.main

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.obbetor.wifianalyzer.Ads.bannerAds.BannerAdView
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.obbetor.wifianalyzer.di.BaseApp
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.ExitScreenBinding
import com.obbetor.wifianalyzer.utils.Extensions
import unnamed.AnalyticsLogger
import unnamed.AdConfigurations
import unnamed.AdLayoutStyle
import unnamed.AdsManager
import unnamed.BackPressCallback
import unnamed.BannerAdLoader
import unnamed.BillingUtils
import unnamed.ScreenRemoteConfig
import unnamed.ErrorReporter
import unnamed.ExitClickHandler
import unnamed.ExitNativeAdListener
import unnamed.NativeAdLoadedHandler
import unnamed.NativeAdManager
import unnamed.ViewLookup

/**
 * Exit screen. Purchasers get only the try-out layout. Everyone else gets a banner or native ad
 * chosen by ScreenRemoteConfig.exitAdType, and only while a network is active.
 */
class ExitScreen : Fragment() {
    /**
     * Set only when onCreateView finds every required view; if a lookup fails no view is returned,
     * onViewCreated does not run, and any read of binding throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ExitScreenBinding
    /**
     * Created in registerBackCallback, and only while the fragment is attached to an activity;
     * stays null otherwise.
     */
    var backPressedCallback: BackPressCallback? = null
    /**
     * True while the banner path is in use: set when exitAdType is 1 and reset to false as soon as
     * loadNativeAd runs, including after a banner fails to load.
     */
    var isBannerShown = false

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Called at the end of onViewCreated, after the view exists; viewLifecycleOwner throws
     * IllegalStateException if read before the view is created.
     */
    fun registerBackCallback() {
        // Each call builds a new callback and replaces any earlier one held in the field.
        activity?.let {
            backPressedCallback = BackPressCallback(this, 4)
        }
        // If activity is null, the safe calls skip this whole line, so the !! is never evaluated.
        // Tied to the view's lifecycle, so the callback goes when the exit screen's view does.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback!!)
    }

    /**
     * Returns the root view, or null after reporting the first required view that is missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, saveInstanceState: Bundle?): View? {
        // Inflated with no parent and attachToRoot false, so the root's own layout_ attributes are
        // not applied as layout params here.
        val view = layoutInflater.inflate(R.layout.fragment_exit_screen, null, false)
        // Resolve each required child view; the id of the first missing one is reported
        var id = R.id.adSlot
        // id is advanced before each lookup, so a null result leaves id naming that view; e.g. if
        // btnCross is missing, id is R.id.btnCross when the chain stops and no later lookup runs.
        val adSlot = ViewLookup.findChildViewById(R.id.adSlot, view) as FrameLayout?
        if (adSlot != null) {
            id = R.id.bannerAdContainer
            val bannerAdContainer = ViewLookup.findChildViewById(R.id.bannerAdContainer, view) as BannerAdView?
            if (bannerAdContainer != null) {
                id = R.id.btnCross
                val btnCross = ViewLookup.findChildViewById(R.id.btnCross, view) as ImageView?
                if (btnCross != null) {
                    id = R.id.btnTryOut
                    val btnTryOut = ViewLookup.findChildViewById(R.id.btnTryOut, view) as TextView?
                    if (btnTryOut != null) {
                        id = R.id.dummy_view
                        val dummyView = ViewLookup.findChildViewById(R.id.dummy_view, view)
                        if (dummyView != null) {
                            id = R.id.idTVCourseDuration
                            val idTVCourseDuration =
                                ViewLookup.findChildViewById(R.id.idTVCourseDuration, view) as TextView?
                            if (idTVCourseDuration != null) {
                                id = R.id.ivWifi
                                // ivWifi, mDumyfind, mdumydiscp, mdumyimg, tvDiscp and tvFindWifi
                                // are only checked for presence; none of them is passed to
                                // ExitScreenBinding.
                                if (ViewLookup.findChildViewById(R.id.ivWifi, view) as ImageView? != null) {
                                    id = R.id.mDumyfind
                                    if (ViewLookup.findChildViewById(R.id.mDumyfind, view) as TextView? != null) {
                                        id = R.id.main_scroll
                                        val mainScroll =
                                            ViewLookup.findChildViewById(R.id.main_scroll, view) as NestedScrollView?
                                        if (mainScroll != null) {
                                            id = R.id.mdumydiscp
                                            if (ViewLookup.findChildViewById(R.id.mdumydiscp, view) as TextView? != null) {
                                                id = R.id.mdumyimg
                                                if (ViewLookup.findChildViewById(R.id.mdumyimg, view) as ImageView? != null) {
                                                    id = R.id.nativeAdContainer
                                                    val nativeAdContainer = ViewLookup.findChildViewById(
                                                        R.id.nativeAdContainer, view
                                                    ) as NativeAdView?
                                                    if (nativeAdContainer != null) {
                                                        id = R.id.tryOutLayout
                                                        val tryOutLayout = ViewLookup.findChildViewById(
                                                            R.id.tryOutLayout, view
                                                        ) as ConstraintLayout?
                                                        if (tryOutLayout != null) {
                                                            id = R.id.tryout
                                                            val tryout =
                                                                ViewLookup.findChildViewById(R.id.tryout, view) as TextView?
                                                            if (tryout != null) {
                                                                id = R.id.tvDiscp
                                                                if (ViewLookup.findChildViewById(R.id.tvDiscp, view) as TextView? != null) {
                                                                    id = R.id.tvFindWifi
                                                                    if (ViewLookup.findChildViewById(R.id.tvFindWifi, view) as TextView? != null) {
                                                                        // The root is cast to ConstraintLayout, so a layout
                                                                        // with another root type throws ClassCastException
                                                                        // here instead of being reported.
                                                                        binding = ExitScreenBinding(
                                                                            view as ConstraintLayout,
                                                                            adSlot, bannerAdContainer, btnCross, btnTryOut,
                                                                            dummyView, idTVCourseDuration, mainScroll,
                                                                            nativeAdContainer, tryOutLayout, tryout
                                                                        )
                                                                        return binding.root
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the report.
        ErrorReporter.reportError("Missing required view with ID: " + view.resources.getResourceName(id))
        // A null view means the fragment has no UI, and onViewCreated is not called.
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, so coming back to this screen after its view was
        // destroyed logs the event again.
        AnalyticsLogger.logAnalyticsEvent(this, "exit_screen_displayed")
        BaseApp.instance
        AdsManager.getInstance().exitScreen = this

        // Purchasers: both ad containers and the scroll content are hidden and only tryOutLayout
        // shows, so no ad is requested.
        if (BillingUtils.hasPurchases) {
            binding.nativeAdContainer.visibility = View.GONE
            binding.bannerAdContainer.visibility = View.GONE
            binding.mainScroll.visibility = View.GONE
            binding.tryOutLayout.visibility = View.VISIBLE
        } else {
            // Non-purchasers: the scroll content shows, and the ad area depends on the network and
            // exitAdType; nothing ad-related happens if the activity is gone.
            binding.tryOutLayout.visibility = View.GONE
            binding.mainScroll.visibility = View.VISIBLE
            activity?.let { activity ->
                val flag = ScreenRemoteConfig.exitAdType
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }

                // With no active network, getNetworkCapabilities is never called and capabilities
                // stays null, so both the network test and a flag of 0 lead to the else branch.
                if (capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) && flag != 0) {
                    // Flag 1 takes the banner path; every other non-zero value goes straight to a
                    // native ad, with 2 choosing SEVEN_B and anything else FIVE_A (e.g. 3 gives
                    // FIVE_A).
                    when (flag) {
                        1 -> {
                            isBannerShown = true
                            binding.nativeAdContainer.visibility = View.GONE
                            binding.bannerAdContainer.visibility = View.VISIBLE
                            // The first lambda is left empty; the second receives a Boolean and,
                            // on false, drops to the native path.
                            BannerAdLoader.loadBanner(
                                activity,
                                ScreenRemoteConfig.exitBannerAdId,
                                binding.bannerAdContainer,
                                "exit",
                                { },
                                {
                                    if (!it) {
                                        binding.bannerAdContainer.visibility = View.GONE
                                        // exitAdType is read again here instead of using flag;
                                        // since flag was 1 on this path, this gives FIVE_A unless
                                        // the config now reads 2.
                                        val isReversed = ScreenRemoteConfig.exitAdType == 2
                                        val layoutStyle = if (isReversed) AdLayoutStyle.SEVEN_B else AdLayoutStyle.FIVE_A
                                        loadNativeAd(activity, layoutStyle)
                                    }
                                }
                            )
                        }
                        else -> {
                            binding.bannerAdContainer.visibility = View.GONE
                            val isReversed = flag == 2
                            val layoutStyle = if (isReversed) AdLayoutStyle.SEVEN_B else AdLayoutStyle.FIVE_A
                            loadNativeAd(activity, layoutStyle)
                        }
                    }
                } else {
                    // No usable network or a flag of 0: both ad containers stay hidden while the
                    // scroll content remains visible.
                    binding.nativeAdContainer.visibility = View.GONE
                    binding.bannerAdContainer.visibility = View.GONE
                }
            }
        }

        // Each clickable view gets a debounced listener built from ExitClickHandler with this
        // fragment and its own index, 0 to 3; requireActivity throws IllegalStateException if the
        // fragment is detached, which stops setup at that point.
        val courseDuration = binding.idTVCourseDuration
        requireActivity()
        AnalyticsLogger.setDebouncedClickListener(courseDuration, ExitClickHandler(this, 0))
        val tryout = binding.tryout
        requireActivity()
        AnalyticsLogger.setDebouncedClickListener(tryout, ExitClickHandler(this, 1))
        AnalyticsLogger.setDebouncedClickListener(binding.btnTryOut, ExitClickHandler(this, 2))
        val btnCross = binding.btnCross
        requireActivity()
        AnalyticsLogger.setDebouncedClickListener(btnCross, ExitClickHandler(this, 3))

        // Registered last, once the view and its lifecycle owner exist.
        registerBackCallback()
    }

    /**
     * Shows the exit native ad in layoutStyle, first sending a load request when no ad is cached
     * and no request is flagged. After that, the pair of NativeAdManager.adsDisabled and
     * cachedAdBackup decides what the container shows.
     */
    fun loadNativeAd(activity: FragmentActivity, layoutStyle: AdLayoutStyle) {
        // The banner is hidden and isBannerShown cleared whether or not a native ad ends up
        // showing.
        isBannerShown = false
        binding.bannerAdContainer.visibility = View.GONE

        if (!NativeAdManager.adsDisabled && NativeAdManager.cachedAdBackup == null) {
            // The ad unit id comes from the exit_native_new string resource, the same one
            // buildNativeAdConfig passes on.
            val adUnitId = activity.resources.getString(R.string.exit_native_new)
            // Request the shared exit native ad only once
            if (!NativeAdManager.adsDisabled && NativeAdManager.cachedAdBackup == null) {
                // adsDisabled is set before the asynchronous load starts, so a call that arrives
                // before the result does not send another request; NativeAdLoadedHandler receives
                // the loaded ad and ExitNativeAdListener the load callbacks.
                NativeAdManager.adsDisabled = true
                AdLoader.Builder(activity, adUnitId)
                    .forNativeAd(NativeAdLoadedHandler(27))
                    .withAdListener(ExitNativeAdListener())
                    .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(1).build())
                    .build()
                    .loadAd(AdRequest.Builder().build())
                Log.d("native_ad_log", "load exit ad called with id = $adUnitId")
            }
        }

        // These flags are read after the request block, so a request made just above leaves
        // adsDisabled true and cachedAdBackup null, which selects the placeholder branch.
        val config = buildNativeAdConfig(activity, layoutStyle)
        val adContainer = config.nativeContainer
        val cachedAd = NativeAdManager.cachedAdBackup
        val isDisabled = NativeAdManager.adsDisabled

        // When adsDisabled is true and an ad is cached, no branch matches and the container keeps
        // its current visibility.
        when {
            // Neither flagged nor cached: nothing to show, so the native container is hidden.
            !isDisabled && cachedAd == null -> {
                binding.nativeAdContainer.visibility = View.GONE
            }

            // Flagged with no ad yet: the container shows a placeholder styled with the config's
            // layout and container color, with every remaining numeric argument 0.
            isDisabled && cachedAd == null -> {
                Extensions.modifyAdPlaceHolder(
                    adContainer,
                    config.adLayout,
                    config.containerColor,
                    0f, 0, 0, 0, 0, 0
                )
                Extensions.show(adContainer)
            }

            // Cached and not flagged: the cached ad fills the container only while
            // Extensions.isNetworkAvailable reports a network; offline the container is hidden.
            !isDisabled && cachedAd != null -> {
                if (Extensions.isNetworkAvailable(activity)) {
                    val nativeAdManager = NativeAdManager(requireActivity())
                    val source = "exit"
                    nativeAdManager.populateAdView(
                        source,
                        cachedAd,
                        config
                    )
                } else {
                    binding.nativeAdContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Bundles the native container, its adFrame, the layout style, the exit ad unit id and four
     * colors by position into AdConfigurations. Color.parseColor throws IllegalArgumentException
     * if ScreenRemoteConfig.nativeCtaColor is not a color string it accepts, such as #RRGGBB.
     */
    fun buildNativeAdConfig(activity: FragmentActivity, layoutStyle: AdLayoutStyle): AdConfigurations {
        return AdConfigurations(
            binding.nativeAdContainer,
            binding.nativeAdContainer.adFrame,
            layoutStyle,
            activity.resources.getString(R.string.exit_native_new),
            activity.getColor(R.color.primary_ad_color),
            activity.getColor(R.color.text_color),
            activity.getColor(R.color.text_color),
            Color.parseColor(ScreenRemoteConfig.nativeCtaColor)
        )
    }
}
