/*
 * Loads Google Mobile Ads native ads and renders them into containers supplied by each screen
 * through AdConfigurations. State is kept in the companion object and shared by every instance:
 * one cached general ad with its loading flag, and a separate cached exit ad with its own flag.
 * showNative checks the configuration, the network and the purchase status, then hands off to
 * getNative. getNative styles the placeholder and then either starts a load or renders the cached
 * ad through populateUnifiedNativeAdView. preLoadNativeAd fills the same general cache ahead of
 * time, and an impression empties it so the next request loads a fresh ad.
 */
package com.obbetor.wifianalyzer.Ads.newnative

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import unnamed.AdLayoutStyle.*
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.di.BaseApp
import com.obbetor.wifianalyzer.remote.RemoteConfig
import com.obbetor.wifianalyzer.ui.premium.BillingUtilsIAP
import com.obbetor.wifianalyzer.utils.Constants
import com.obbetor.wifianalyzer.utils.Extensions
import com.obbetor.wifianalyzer.utils.logD
import com.obbetor.wifianalyzer.utils.logNA
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Locale

/**
 * Holds an Activity because both AdLoader.Builder and LayoutInflater need a context. All loading
 * state is in the companion, so separate instances see and change the same cache and flags.
 */
class NativeAdHelper(private val context: Activity) {

    companion object {

        /**
         * Blocks a second general load while one is running. It is set to true before loadAd, and
         * cleared in onAdLoaded or onAdFailedToLoad of both getNative and preLoadNativeAd, which
         * share it.
         */
        var isNativeLoading = false
        var isExitNativeLoading = false
        /**
         * The general cached ad. forNativeAd sets it, and onAdImpression sets it back to null.
         * While it is non-null, getNative renders it instead of loading a new one.
         */
        var admobNative: NativeAd? = null
        /**
         * Set only by loadExitNativeAd's forNativeAd. Nothing in this class clears it, so after
         * one successful load, later loadExitNativeAd calls do nothing.
         */
        var exitNative: NativeAd? = null
        var exitAdFailed: Boolean = false
    }

    /**
     * The ad path is taken only when the configuration is non-null, showAD is true, the network is
     * up and the user has not purchased. Otherwise callBack(false, null) runs at once. For
     * example, a null adConfigurations gives false with no container hidden, because there is no
     * container to hide.
     */
    fun showNative(
        screenName: String,
        adConfigurations: AdConfigurations? = null,
        callBack: (Boolean, NativeAd?) -> Unit,
    ) {
        if (adConfigurations != null
            && adConfigurations.showAD
            && Extensions.isNetworkAvailable(context)
            && !BillingUtilsIAP.isPurchased
        ) {

            logD(this@NativeAdHelper, "debugnative ping 2")
            // The callback is passed through unchanged. It may run at once, when a cached ad
            // exists or a load is already running, or later from the AdListener once a new load
            // finishes.
            getNative(screenName,adConfigurations) { isNativeLoaded, nativeAd ->
                callBack(isNativeLoaded, nativeAd)
            }
        } else {

            logD(this@NativeAdHelper, "debugnative ping 3")
            // The safe call means the container is hidden only when a configuration exists but one
            // of the other checks failed.
            adConfigurations?.nativeContainer?.let { Extensions.hide(it) }
            callBack(false, null)
        }
    }


    /**
     * Styles the placeholder, then either requests a new ad or reuses the cached one. If a request
     * is already in flight and nothing is cached, the shimmer is stopped and callBack is called
     * with false.
     */
    private fun getNative(
        screenName: String,
        adConfigurations: AdConfigurations,
        callBack: (Boolean, NativeAd?) -> Unit,
    ) {


        // Both branches pass the same arguments except the corner radius. On the first run the
        // configured containerRadius is used; on any other run the radius is fixed at 20f.
        if (Constants.firstime) {
            logD(this@NativeAdHelper, "debugnative ping 4")
            Extensions.modifyAdPlaceHolder(
                adConfigurations.nativeContainer,
                adConfigurations.adLayout,
                adConfigurations.containerColor,
                adConfigurations.containerRadius,
                adConfigurations.containerMargin,
                adConfigurations.containerMarginLeft,
                adConfigurations.containerMarginTop,
                adConfigurations.containerMarginRight,
                adConfigurations.containerMarginBottom,
            )
        } else {
            logD(this@NativeAdHelper, "debugnative ping 5")
            Extensions.modifyAdPlaceHolder(
                adConfigurations.nativeContainer,
                adConfigurations.adLayout,
                adConfigurations.containerColor,
                20f,
                adConfigurations.containerMargin,
                adConfigurations.containerMarginLeft,
                adConfigurations.containerMarginTop,
                adConfigurations.containerMarginRight,
                adConfigurations.containerMarginBottom,
            )
        }




        // Exactly one of three branches runs. With no load running and no cache, a new load
        // starts. With a cached ad, that ad is reused. With a load running but no cache, the else
        // branch runs, so only the caller that started the load gets the loaded ad.
        if (!isNativeLoading && admobNative == null) {
            // The flag is raised before the async request, so a call that arrives during the load
            // falls into the final else branch instead of starting a duplicate request.
            isNativeLoading = true
            val builder: AdLoader.Builder = AdLoader.Builder(context, adConfigurations.adId)
            // This path only stores the ad and shows the containers. It does not call
            // populateUnifiedNativeAdView, so the ad reaches the caller only through
            // callBack(true, ad).
            builder.forNativeAd { unifiedNativeAd ->
                logD(this@NativeAdHelper, "debugnative ping 6")
                admobNative = unifiedNativeAd
                Extensions.show(adConfigurations.nativeContainer)
                Extensions.show(adConfigurations.adMobContainer)

            }
                .withAdListener(object : AdListener() {
                    // The flag is cleared before the try, so it is reset even if notifying the
                    // listener throws. Any exception inside the try is logged and swallowed. When
                    // that happens, callBack is skipped because it comes after the listener call.
                    override fun onAdLoaded() {
                        isNativeLoading = false
                        try {
                            logNA(this, "ad loaded")
                            // If admobNative is null here, the !! throws, the catch logs it, and
                            // callBack is not called for this load.
                            BaseApp.applicationInstance.iNativeAdListener?.onAdmobLoaded(
                                admobNative!!
                            )
                            callBack(true, admobNative)
                        } catch (e: Exception) {
                            logNA(this, "Exception: " + e)
                        }
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        val errorCode = loadAdError.code
                        val errorCause = loadAdError.cause
                        val errorMessage = loadAdError.message
                        logNA(
                            this, "Failed to load due to : " +
                                    "ErrorCode = $errorCode && " +
                                    "ErrorCause = $errorCause && " +
                                    "ErrorMessage = $errorMessage"
                        )
                        // The flag must be reset on failure. Otherwise every later getNative call
                        // would land in the final else branch and never retry.
                        isNativeLoading = false

                        // The container must hold a ShimmerFrameLayout with id native_shimmer. The
                        // lookup result is used without a null check, so stopShimmer would throw
                        // if the view were missing.
                        adConfigurations.nativeContainer.findViewById<ShimmerFrameLayout>(R.id.native_shimmer)
                            .stopShimmer()
                        callBack(false, null)
                        // The screen's callback runs before the app-level listener hears about the
                        // failure.
                        BaseApp.applicationInstance.iNativeAdListener?.onFailedToLoad()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        logNA(this, "ad impression")
                        Constants.postAnalytics("on_ad_impression_custom")
                        // Emptying the shared cache after an impression means the next getNative
                        // or preLoadNativeAd starts a fresh load instead of showing the same ad
                        // again.
                        admobNative = null
                        BaseApp.applicationInstance.iNativeAdListener?.onNativeImpression()
                    }

                    override fun onAdClicked() {
                        // The screen name is lowercased with the root locale. For example,
                        // "Home" gives "admob_ad_click_native_home" on every device.
                        Constants.postAnalytics(
                            "admob_ad_click_native_${
                                screenName.lowercase(
                                    Locale.ROOT
                                )
                            }"
                        )
                    }
                })
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build()
                )
                .build()
                .loadAd(AdRequest.Builder().build())
            // loadAd returns right away, so this log comes before any listener callback.
            logNA(this@NativeAdHelper, "load ad called with id = ${adConfigurations.adId}")

        } else if (admobNative != null) {
            logD(this@NativeAdHelper, "ping ping 7")
            // The callback gets the cached ad before it is rendered. Here, unlike the load path,
            // the ad is bound into the container directly. The cache stays filled until an
            // impression clears it.
            callBack(true, admobNative)
            populateUnifiedNativeAdView(admobNative!!, adConfigurations)
        } else {
            // Reached only while a load is running and nothing is cached. The same native_shimmer
            // view must exist, as in onAdFailedToLoad.
            adConfigurations.nativeContainer.findViewById<ShimmerFrameLayout>(R.id.native_shimmer)
                .stopShimmer()
            callBack(false, null)
        }
    }


    /**
     * Restyles the placeholder the same way getNative does and swaps the shimmer for a freshly
     * inflated ad layout. It then binds each asset, applies the styling and calls setNativeAd
     * last, once every asset view has been registered and filled.
     */
    fun populateUnifiedNativeAdView(
        nativeAd: NativeAd,
        adConfigurations: AdConfigurations
    ) {
        if (Constants.firstime) {
            Extensions.modifyAdPlaceHolder(
                adConfigurations.nativeContainer,
                adConfigurations.adLayout,
                adConfigurations.containerColor,
                adConfigurations.containerRadius,
                adConfigurations.containerMargin,
                adConfigurations.containerMarginLeft,
                adConfigurations.containerMarginTop,
                adConfigurations.containerMarginRight,
                adConfigurations.containerMarginBottom,
            )
        } else {
            Extensions.modifyAdPlaceHolder(
                adConfigurations.nativeContainer,
                adConfigurations.adLayout,
                adConfigurations.containerColor,
                20f,
                adConfigurations.containerMargin,
                adConfigurations.containerMarginLeft,
                adConfigurations.containerMarginTop,
                adConfigurations.containerMarginRight,
                adConfigurations.containerMarginBottom,
            )
        }
        Extensions.show(adConfigurations.nativeContainer)
        val loadingText = adConfigurations.nativeContainer.findViewById<TextView>(R.id.loading_ad)
        val shimmerFrameLayout =
            adConfigurations.nativeContainer.findViewById<ShimmerFrameLayout>(R.id.native_shimmer)
        shimmerFrameLayout.stopShimmer()
        Extensions.hide(shimmerFrameLayout)
        // The loading text is optional in the container layout, but the shimmer is not, because
        // stopShimmer above is called without a null check.
        loadingText?.let { Extensions.hide(loadingText) }

        val inflater = LayoutInflater.from(context)
        // A missing or unusable custom layout falls back to admob_native_7_a
        val adView: NativeAdView = when (adConfigurations.adLayout) {

            CUSTOM -> try {
                inflater.inflate(
                    adConfigurations.customLayout!!, null
                ) as NativeAdView
            } catch (e: Exception) {
                inflater.inflate(R.layout.admob_native_7_a, null) as NativeAdView
            }

            // Apart from CUSTOM, each branch returns a plain View, and the trailing cast turns it
            // into a NativeAdView. A layout whose root is not a NativeAdView throws
            // ClassCastException at that cast, outside any try.
            ONE_A -> {
                inflater.inflate(R.layout.admob_native_1_a, null)
            }
            ONE_B -> {
                inflater.inflate(R.layout.admob_native_1_b, null)
            }
            TWO_A -> {
                inflater.inflate(R.layout.admob_native_2_a, null)
            }
            TWO_B -> {
                inflater.inflate(R.layout.admob_native_2_b, null)
            }
            THREE_A -> {
                inflater.inflate(R.layout.admob_native_3_a, null)
            }
            THREE_B -> {
                inflater.inflate(R.layout.admob_native_3_b, null)
            }
            FOUR_A -> {
                inflater.inflate(R.layout.admob_native_4_a, null)
            }
            FOUR_B -> {
                inflater.inflate(R.layout.admob_native_4_b, null)
            }
            FIVE_A -> {
                inflater.inflate(R.layout.admob_native_5_a, null)
            }
            FIVE_B -> {
                inflater.inflate(R.layout.admob_native_5_b, null)
            }

            SEVEN_A -> {
                inflater.inflate(R.layout.admob_native_7_a, null)
            }
            SEVEN_B -> {
                inflater.inflate(R.layout.admob_native_7_b, null)
            }
            SEVEN_C -> {
                inflater.inflate(R.layout.admob_native_7_c, null)
            }
            // The when is an expression without an else branch, so it must cover every
            // AdLayoutStyle value; adding a value to that enum stops compilation until a branch is
            // added here.
            FULL_SCREEN -> {
                inflater.inflate(R.layout.admob_native_full_screen, null)
            }

        } as NativeAdView
        // Looked up before the view is attached, so the CTA block below can show or hide this
        // background together with the CTA text.
        val ctaBg = adView.findViewById<ImageFilterView>(R.id.call_to_action_bg)
        Extensions.show(adConfigurations.adMobContainer)
        // Clearing first means a second populate call replaces the previous ad view instead of
        // stacking another one beside it.
        adConfigurations.adMobContainer.removeAllViews()
        adConfigurations.adMobContainer.addView(adView)
        // Registering the asset views lets setNativeAd attach the ad to them. findViewById returns
        // null for any id the chosen layout lacks.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)


        // These lines overwrite the CTA colour and roundness on the caller's AdConfigurations
        // object, so any values the caller set are replaced and the change stays on that object.
        // Color.parseColor throws IllegalArgumentException on a malformed string, and nothing here
        // catches it.
        if (Constants.firstime) {
            adConfigurations.CTAFontColor = Color.parseColor(RemoteConfig.boardingInner_text)
            adConfigurations.CTABackgroundColor =
                Color.parseColor(RemoteConfig.boardingInner_text_bg)
            adConfigurations.CTARoundness = RemoteConfig.boarding_cta_roundness.toFloat()
        }else{
            adConfigurations.CTAFontColor = Color.parseColor(RemoteConfig.nativeInner_text)
            adConfigurations.CTABackgroundColor =
                Color.parseColor(RemoteConfig.nativeInner_text_bg)
            adConfigurations.CTARoundness = RemoteConfig.inner_cta_roundness.toFloat()
        }
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        val adMedia = adView.findViewById<MediaView>(R.id.ad_media)
        // A layout without ad_media skips this step. If the ad has no media content, the media
        // view stays registered but is hidden.
        if (adMedia != null) {
            adView.mediaView = adMedia
            if (nativeAd.mediaContent == null) {
                adView.mediaView?.let { Extensions.hide(it) }
            }
        }
        val adHeadline = adView.findViewById<TextView>(R.id.ad_headline)
        if (adHeadline != null) {
            // A null headline hides the view. Otherwise the text is set and the view is marked
            // selected, which lets a marquee ellipsize scroll if the layout uses one.
            if (nativeAd.headline == null) {
                Extensions.hidden(adHeadline)
            } else {
                Extensions.show(adHeadline)
                (adView.headlineView as TextView).text = nativeAd.headline
                (adView.headlineView as TextView).isSelected = true
            }
        }
        val adBody = adView.findViewById<TextView>(R.id.ad_body)
        if (adBody != null) {
            if (nativeAd.body == null) {
                Extensions.hidden(adBody)

            } else {
                Extensions.show(adBody)
                (adView.bodyView as TextView).text = nativeAd.body

            }
        }
        // The CTA text and its call_to_action_bg background are shown or hidden together, based
        // only on whether the ad has a callToAction.
        val adCallToAction = adView.findViewById<TextView>(R.id.ad_call_to_action)
        if (adCallToAction != null) {
            if (nativeAd.callToAction == null) {
                Extensions.hidden(adCallToAction)
                Extensions.hidden(ctaBg)

            } else {
                Extensions.show(adCallToAction)
                (adView.callToActionView as TextView).text = nativeAd.callToAction
                Extensions.show(ctaBg)

            }
        }
        // The icon view is cast to ImageView, so the ad_app_icon view in each layout must be an
        // ImageView; ImageFilterView is a subclass of ImageView.
        if (adView.iconView != null) {
            if (nativeAd.icon == null) {
                adView.iconView?.let { Extensions.hide(it) }
            } else {
                (adView.iconView as ImageView).setImageDrawable(
                    nativeAd.icon!!.drawable
                )
                Extensions.show(adView.iconView as ImageView)
            }
        }
        // priceView, storeView, starRatingView and advertiserView are not registered anywhere in
        // this class. These four blocks run only if those views were set on adView some other way.
        if (adView.priceView != null) {
            if (nativeAd.price == null) {
                Extensions.hide(adView.priceView!!)
            } else {
                Extensions.hide(adView.priceView!!)
                (adView.priceView as TextView).text = nativeAd.price
            }
        }
        if (adView.storeView != null) {
            if (nativeAd.store == null) {
                Extensions.hide(adView.storeView!!)
            } else {
                Extensions.hide(adView.storeView!!)
                (adView.storeView as TextView).text = nativeAd.store
            }
        }
        if (adView.starRatingView != null) {
            if (nativeAd.starRating != null)
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!
                    .toFloat()
            Extensions.hide(adView.starRatingView!!)
        }

        if (adView.advertiserView != null) {
            if (nativeAd.advertiser != null) (adView.advertiserView as TextView).text =
                nativeAd.advertiser
            Extensions.hide(adView.advertiserView!!)
        }

        // Styling runs after binding, so it applies to whichever asset views the inflated layout
        // contains. Each helper skips any view that is missing.
        setTitleColorAndFont(
            adView, adConfigurations.titleFontColor, adConfigurations
                .titleFontSize
        )
        setBodyColorAndFont(
            adView, adConfigurations.bodyFontColor, adConfigurations
                .bodyFontSize
        )
        // iconCornerRadius becomes the ImageFilterView roundPercent, where 0 gives square corners
        // and 1 gives a full circle.
        setIconRound(
            adView, adConfigurations.iconCornerRadius, adConfigurations
                .iconBackGroundColor
        )
        // Uses the CTA values just taken from RemoteConfig above, not any CTA values the caller
        // originally put in the configuration.
        setColorAndRoundAndFontCTA(
            adView, adConfigurations.CTARoundness, adConfigurations.CTABackgroundColor,
            adConfigurations.CTAFontSize, adConfigurations.CTAFontColor
        )
        setColorAndRoundAndFontAttribute(
            adView, adConfigurations.attrRadius,
            adConfigurations.attrBackgroundColor,
            adConfigurations.attrFontSize,
            adConfigurations.attrFontColor
        )
        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd)

    }

    /**
     * Fills the shared admobNative cache without touching any views and without a per-call
     * callback; only the app-level iNativeAdListener is told. It checks only the loading flag, not
     * the cache, so a successful preload replaces an ad that is already cached.
     */
    fun preLoadNativeAd(
        admobId: String
    ) {

        if (!isNativeLoading) {
            // Shares isNativeLoading with getNative, so a preload that is running makes getNative
            // stop its shimmer and return false until the preload finishes.
            isNativeLoading = true
            val builder: AdLoader.Builder = AdLoader.Builder(context, admobId)
            builder.forNativeAd { unifiedNativeAd ->
                admobNative = unifiedNativeAd
            }
                .withAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        isNativeLoading = false
                        logNA(this, "ad loaded")
                        // forNativeAd stores the ad before onAdLoaded fires, and this line reads
                        // it with !! and no try.
                        BaseApp.applicationInstance.iNativeAdListener?.onAdmobLoaded(admobNative!!)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        val errorCode = loadAdError.code
                        val errorCause = loadAdError.cause
                        val errorMessage = loadAdError.message
                        logNA(
                            this, "Failed to load due to : " +
                                    "ErrorCode = $errorCode && " +
                                    "ErrorCause = $errorCause && " +
                                    "ErrorMessage = $errorMessage"
                        )
                        // Resetting the flag lets a later preLoadNativeAd or getNative call retry
                        // after a failure.
                        isNativeLoading = false
                        BaseApp.applicationInstance.iNativeAdListener?.onFailedToLoad()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        logNA(this, "ad impression")
                        Constants.postAnalytics("on_ad_impression_custom")
                        // Same rule as in getNative: an impression empties the shared cache so the
                        // next request loads a fresh ad.
                        admobNative = null
                        BaseApp.applicationInstance.iNativeAdListener?.onNativeImpression()
                    }
                })
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build()
                )
                .build()
                .loadAd(AdRequest.Builder().build())
            logNA(this@NativeAdHelper, "load ad called with id = $admobId")
        }
    }


    /**
     * Uses its own flag and cache, so exit ads never compete with the general ad. A load starts
     * only when none is running and none is cached.
     */
    fun loadExitNativeAd(admobId: String) {

        if (!isExitNativeLoading && exitNative == null) {
            isExitNativeLoading = true
            val builder: AdLoader.Builder = AdLoader.Builder(context, admobId)
            builder.forNativeAd { unifiedNativeAd ->
                exitNative = unifiedNativeAd
            }
                .withAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        logNA(this, "ad exit native loaded")
                        isExitNativeLoading = false
                        // The let skips the listener when exitNative is null, so this path cannot
                        // throw the way the !! in the other loaders can.
                        exitNative?.let {
                            BaseApp.applicationInstance.exitNativeAdListener?.onExitAdmobLoaded(it)
                        }

                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // The listener reference is logged to show whether any exit listener was
                        // registered when the failure arrived.
                        val arf = BaseApp.applicationInstance.exitNativeAdListener
                        val errorCode = loadAdError.code
                        val errorCause = loadAdError.cause
                        val errorMessage = loadAdError.message
                        logNA(
                            this, "Failed to load exit native due to :" +
                                    "listener is $arf " +
                                    "ErrorCode = $errorCode && " +
                                    "ErrorCause = $errorCause && " +
                                    "ErrorMessage = $errorMessage"
                        )
                        isExitNativeLoading = false
                        BaseApp.applicationInstance.exitNativeAdListener?.onExitFailedToLoad()
                    }

                    // Unlike the general ad, the exit ad is not cleared on impression, so the same
                    // exitNative stays available after it has been shown.
                    override fun onAdImpression() {
                        super.onAdImpression()
                        logNA(this, "ad exit native impression")
                        Constants.postAnalytics("on_ad_impression_custom")

                    }
                })
                .withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build()
                )
                .build()
                .loadAd(AdRequest.Builder().build())
            logNA(this@NativeAdHelper, "load exit ad called with id = $admobId")

        }
    }

    /**
     * A null title colour gives black (#000000). The try falls back to black as well if setting
     * the colour throws. A layout without ad_headline is left untouched.
     */
    private fun setTitleColorAndFont(
        nativeAdView: NativeAdView,
        titleFontColor: Int?,
        titleFontSize: Float
    ) {
        val title = nativeAdView.findViewById<TextView>(R.id.ad_headline)
        if (title != null) {
            if (titleFontColor != null) {
                try {
                    title.setTextColor(titleFontColor)
                } catch (e: Exception) {
                    title.setTextColor(Color.parseColor("#000000"))
                }
            } else {
                title.setTextColor(Color.parseColor("#000000"))
            }


        }

    }

    /**
     * An empty or unparseable background string falls back to #F3F3F3. For example, "#FFEEEE" is
     * used as given, while "notacolor" makes parseColor throw and the catch applies #F3F3F3.
     */
    private fun setIconRound(
        adView: NativeAdView,
        iconRadius: Float,
        iconBackGroundColor: String
    ) {
        val icon = adView.findViewById<ImageFilterView>(R.id.ad_app_icon)
        if (icon != null) {
            icon.roundPercent = iconRadius
            if (iconBackGroundColor.isNotEmpty()) {
                try {
                    icon.setBackgroundColor(Color.parseColor(iconBackGroundColor))
                } catch (e: Exception) {
                    icon.setBackgroundColor(Color.parseColor("#F3F3F3"))
                }
            } else {
                icon.setBackgroundColor(Color.parseColor("#F3F3F3"))
            }
        }
    }

    /**
     * Same rule as the title: a null body colour, or an exception while setting it, leaves the
     * body text black.
     */
    private fun setBodyColorAndFont(
        nativeAdView: NativeAdView,
        bodyFontColor: Int?,
        bodyFontSize: Float
    ) {
        val body = nativeAdView.findViewById<TextView>(R.id.ad_body)
        if (body != null) {
            if (bodyFontColor != null) {
                try {
                    body.setTextColor(bodyFontColor)
                } catch (e: Exception) {
                    body.setTextColor(Color.parseColor("#000000"))
                }
            } else {
                body.setTextColor(Color.parseColor("#000000"))
            }
        }
    }

    /**
     * Nothing changes unless the layout has both the CTA background and the CTA text. A null
     * background colour puts the sea_green_gradient drawable on the background instead, and a null
     * font colour gives white text.
     */
    private fun setColorAndRoundAndFontCTA(
        nativeAdView: NativeAdView,
        ctaRoundness: Float,
        ctaBackgroundColor: Int?,
        ctaFontSize: Float,
        ctaFontColor: Int?
    ) {

        val ctaBg = nativeAdView.findViewById<ImageFilterView>(R.id.call_to_action_bg)
        val callToAction = nativeAdView.findViewById<TextView>(R.id.ad_call_to_action)
        if (ctaBg != null && callToAction != null) {
            // ctaRoundness is used as an ImageFilterView roundPercent, so 0 gives square corners
            // and 1 gives fully rounded ends.
            ctaBg.roundPercent = ctaRoundness
            if (ctaBackgroundColor != null) {
                try {
                    ctaBg.setBackgroundColor(ctaBackgroundColor)
                } catch (e: Exception) {
                    ctaBg.setBackgroundColor(
                        ContextCompat.getColor(BaseApp.applicationInstance, R.color.primary_ad_color)
                    )
                }
            } else {

                ctaBg.background = ContextCompat.getDrawable(
                    BaseApp.applicationInstance,
                    R.drawable.sea_green_gradient
                )
                ctaBg.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        BaseApp.applicationInstance,
                        R.drawable.sea_green_gradient
                    )
                )
            }

            if (ctaFontColor != null) {
                try {
                    callToAction.setTextColor(ctaFontColor)
                } catch (e: Exception) {
                    callToAction.setTextColor(Color.parseColor("#FFFFFF"))
                }
            } else {
                callToAction.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }

    /**
     * Styles the ad_attribute view with a new GradientDrawable. attRadius becomes its corner
     * radius in pixels, and an empty or invalid colour string falls back to #FF9800 for the
     * background or #FFFFFF for the text.
     */
    private fun setColorAndRoundAndFontAttribute(
        nativeAdView: NativeAdView,
        attRadius: Float,
        attBackgroundColor: String,
        attFontSize: Float,
        attFontColor: String
    ) {
        val callToAction = nativeAdView.findViewById<TextView>(R.id.ad_attribute)
        if (callToAction != null) {

            val backgroundGradient = GradientDrawable()
            backgroundGradient.cornerRadius = attRadius

            if (attBackgroundColor.isNotEmpty()) {
                try {
                    backgroundGradient.setColor(
                        Color.parseColor(attBackgroundColor)
                    )
                } catch (e: Exception) {
                    backgroundGradient.setColor(
                        Color.parseColor("#FF9800")
                    )
                }
            } else {
                backgroundGradient.setColor(
                    Color.parseColor("#FF9800")
                )
            }

            // A new drawable is built and assigned on every call, so styling does not build up
            // across repeated populate calls.
            callToAction.background = backgroundGradient

            if (attFontColor.isNotEmpty()) {
                try {
                    callToAction.setTextColor(Color.parseColor(attFontColor))
                } catch (e: Exception) {
                    callToAction.setTextColor(Color.parseColor("#FFFFFF"))
                }
            } else {
                callToAction.setTextColor(Color.parseColor("#FFFFFF"))
            }


        }
    }
}
