/*
 * Keeps one cached interstitial ad from Google Mobile Ads, shows it when a set of gates allows,
 * and tells the caller what happened through a callback that takes a reason string.
 * showAndLoadInterstitial is the entry point. It checks premium status, the network, the
 * interstitial cap since the last ad, whether an ad is already on screen, and a 10-second gap
 * since Constants.appOpenTime. If an ad is cached it shows it; if not, it calls
 * loadInterstitialAd. The fields are shared state across calls: mInterstitialAd holds the single
 * ready ad, isAdLoading stops parallel requests and interstitialTimeElapsed stamps the last show,
 * and each dismissal starts the next load.
 */
package com.obbetor.wifianalyzer

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer
import android.util.Log
import com.obbetor.wifianalyzer.Ads.newInterstitialHelper.IInterstitialListeners
import com.obbetor.wifianalyzer.sharePref.SharePref
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.utils.Constants
import com.obbetor.wifianalyzer.utils.ContextUtils
import com.obbetor.wifianalyzer.utils.logD
import com.obbetor.wifianalyzer.utils.logIA
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object InterstitialHelperNew {
    /**
     * True from the moment a request starts until either load callback runs; both entry points
     * read it so that a second request is not started while one is in flight.
     */
    var isAdLoading = false
    /**
     * Set just before show() and again by the showed and impression callbacks, and cleared on
     * dismissal, on failure to show, or when no ad was cached; while it is true,
     * showAndLoadInterstitial refuses to show.
     */
    var alreadyShowingAd = false
    var countDownTimer: CountDownTimer? = null
    var timer: CountDownTimer? = null
    var countInterval = 1000L
    var showAppOpen = true
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Wall-clock millis of the last impression or dismissal. At 0, timeDifference returns the
     * seconds since the epoch, which passes any cap at once.
     */
    var interstitialTimeElapsed: Long = 0
    /**
     * Cap in seconds, compared against timeDifference; getCappingValue refreshes it at the start
     * of each show attempt.
     */
    private var CAPPING_DELAY = ContextUtils.interstitialCapping
    var splashShown = false
    var showInterAd = false
    /**
     * Single listener slot: adding one replaces the previous listener, and it is notified only
     * when an ad is dismissed.
     */
    var iInterstitialListeners: IInterstitialListeners? = null
    fun addInterstitialListener(listeners: IInterstitialListeners) {
        iInterstitialListeners = listeners
    }

    fun removeInterstitialListener() {
        iInterstitialListeners = null
    }
    fun showAndLoadInterstitial(
        activity: Activity,
        admobId: String = "ca-app-pub-0000000000000000/0000000000",
        force: Boolean = false,
        dismissCallback: (String) -> Unit = {}
    ) {
        // Premium users skip every check and load, and the callback gets "is_premium".
        if (!SharePref(activity).premium) {
            getCappingValue()
            // Zeroing both timestamps makes both time gates pass, so force only overrides the
            // capping rules, not the network or already-showing checks.
            if (force) {
                interstitialTimeElapsed = 0L
                Constants.appOpenTime = 0L
            }
            // All four gates must pass; the else branch tests the same conditions in the same
            // order so the callback reports the first one that failed.
            if (isNetworkAvailable(activity) && timeDifference(interstitialTimeElapsed) > CAPPING_DELAY && !alreadyShowingAd && timeDifference(Constants.appOpenTime) > 10) {
                if (mInterstitialAd != null) {
                    // The MainActivity flag is raised before the loading dialog appears and is
                    // lowered on failure to show, on pause or on dismissal; after an impression it
                    // stays true until dismissal.
                    MainActivity.interstatialShow = true
                    Constants.AdLoaderHelper.showLoadingDialog(activity)

                    CoroutineScope(Dispatchers.IO).launch {
                        // The loading dialog stays up for 600 ms, then the work moves to the main
                        // thread, where the ad and the dialog are handled.
                        delay(600)
                        withContext(Dispatchers.Main) {
                            // If the app paused during the delay, the ad is not shown but stays
                            // cached in mInterstitialAd for the next call, and the callback gets
                            // "app_paused".
                            if (!MainActivity.isAppPaused) {
                                alreadyShowingAd = true

                                mInterstitialAd?.show(activity)
                                mInterstitialAd?.fullScreenContentCallback =
                                    object : FullScreenContentCallback() {
                                        override fun onAdShowedFullScreenContent() {
                                            super.onAdShowedFullScreenContent()
                                            alreadyShowingAd = true
                                            logIA("onAdShowedFullScreenContent: called")
                                            alreadyShowingAd = true
                                        }

                                        override fun onAdDismissedFullScreenContent() {
                                            alreadyShowingAd = false
                                            super.onAdDismissedFullScreenContent()
                                            logIA("onAdDismissedFullScreenContent: called")
                                            iInterstitialListeners?.onInterAdDismissed()

                                            // Dropping the shown ad forces a new load before the
                                            // next show; stamping the time here restarts the cap
                                            // from the moment the user closed the ad.
                                            mInterstitialAd = null
                                            MainActivity.interstatialShow = false
                                            interstitialTimeElapsed =
                                                Calendar.getInstance().timeInMillis
                                            Log.d("checkLoading", "hideLoadingDialog: 7")
                                            // A reload starts only if none is in flight, so the
                                            // next call normally finds a ready ad.
                                            if (!isAdLoading) {
                                                loadInterstitialAd(activity, admobId)
                                            }
                                            dismissCallback("on_dismissed")
                                        }

                                        // The ad is not cleared on this path, so the same cached
                                        // ad is tried again on the next call.
                                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                            super.onAdFailedToShowFullScreenContent(adError)
                                            alreadyShowingAd = false
                                            MainActivity.interstatialShow = false
                                            Constants.AdLoaderHelper.hideLoadingDialog()
                                            logIA("onAdFailedToShowFullScreenContent: called with error: ${adError.message}")
                                            dismissCallback("on_failed_to_show")
                                        }

                                        // The impression clears the cached ad and stamps the cap
                                        // time before dismissal, so one showing can send the
                                        // callback both "on_impression" and later "on_dismissed".
                                        override fun onAdImpression() {
                                            super.onAdImpression()
                                            Constants.postAnalytics("Screen_interstitial")
                                            alreadyShowingAd = true
                                            mInterstitialAd = null
                                            MainActivity.interstatialShow = true
                                            interstitialTimeElapsed =
                                                Calendar.getInstance().timeInMillis
                                            logIA("onAdImpression: called")
                                            dismissCallback("on_impression")
                                            Log.d("checkLoading", "hideLoadingDialog: 6")
                                            Constants.AdLoaderHelper.hideLoadingDialog()
                                        }

                                    }
                            } else {
                                Constants.AdLoaderHelper.hideLoadingDialog()
                                MainActivity.interstatialShow = false
                                dismissCallback("app_paused")
                            }
                        }
                    }
                } else {
                    logD("isAdLoadingTest2::$isAdLoading")

                    // No ad is cached: start a load unless one is running, then report at once
                    // instead of waiting; the reason's suffix shows isAdLoading after that call.
                    if (!isAdLoading) {
                        logIA("ad is loading")

                        loadInterstitialAd(
                            activity, admobId
                        )
                    }
                    dismissCallback("ad_is_null_loading_$isAdLoading")
                    Constants.AdLoaderHelper.hideLoadingDialog()
                    alreadyShowingAd = false

                }
            } else {
                Constants.AdLoaderHelper.hideLoadingDialog()
                if (!isNetworkAvailable(activity)) {
                    logIA("network_error")
                    dismissCallback("network_error")
                }
                else if (timeDifference(interstitialTimeElapsed) <= CAPPING_DELAY) {
                    logIA("inter_capping")
                    dismissCallback("inter_capping")
                }
                else if (alreadyShowingAd) {
                    logIA("already_showing_ad")
                    dismissCallback("already_showing_ad")
                }
                else if (timeDifference(Constants.appOpenTime) <= 10) {
                    logIA("app_open_capping")
                    dismissCallback("app_open_capping")
                }
            }
        } else {
            logIA("is_premium")
            dismissCallback("is_premium")
        }

    }

    // Interstitial capping in seconds, never below 25
    private fun getCappingValue() {
        CAPPING_DELAY = if (ContextUtils.interstitialCapping >= 25L) {
            ContextUtils.interstitialCapping
        } else 25L
    }

    /**
     * With force, a request starts even if an ad is cached or loading, and its result replaces
     * mInterstitialAd. Without force, it loads only when nothing is cached or in flight. For
     * premium users or with no network it returns silently and never calls isadloded.
     */
    fun loadInterstitialAd(
        activity: Activity,
        admobId: String,
        force: Boolean = false,
        isadloded: (Boolean) -> Unit = {}
    ) {
        if (!SharePref(activity).premium) {
            if (isNetworkAvailable(activity)) {
                if (force) {
                    logIA("Load interstitial called with: $admobId")
                    isAdLoading = true
                    InterstitialAd.load(
                        activity,
                        admobId,
                        AdRequest.Builder().build(),
                        object : InterstitialAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                mInterstitialAd = null
                                isAdLoading = false
                                isadloded(false)
                                // The stored timer's onFinish is called directly, so whatever it
                                // does on finishing runs as soon as the load fails, without
                                // waiting for the countdown.
                                timer?.onFinish()
                                logIA("Ad failed to load due to: ${adError.message}")


                            }

                            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                logIA("Ad is loaded.")
                                mInterstitialAd = interstitialAd
                                isadloded(true)
                                isAdLoading = false
                            }
                        })
                } else {
                    logD("loadInterstitialAdCalled::::interad==$mInterstitialAd::isAdLoading==$isAdLoading")
                    // This lazy path makes repeated calls harmless: while an ad is cached or a
                    // request is pending, it only logs.
                    if (mInterstitialAd == null && !isAdLoading) {
                        logIA("Load interstitial called with: $admobId")
                        isAdLoading = true
                        InterstitialAd.load(
                            activity,
                            admobId,
                            AdRequest.Builder().build(),
                            object : InterstitialAdLoadCallback() {
                                override fun onAdFailedToLoad(adError: LoadAdError) {
                                    mInterstitialAd = null
                                    isadloded(false)
                                    isAdLoading = false
                                    timer?.onFinish()
                                    logIA("Ad failed to load due to: ${adError.message}")

                                }

                                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                    logIA("Ad is loaded.")
                                    mInterstitialAd = interstitialAd
                                    isAdLoading = false
                                    isadloded(true)

                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * Whole seconds from previousDate to now, truncated toward zero; for example 1,999 ms gives 1,
     * and a future timestamp gives a negative value.
     */
    fun timeDifference(previousDate: Long): Int{
        val difference= Calendar.getInstance().timeInMillis-previousDate
        return TimeUnit.MILLISECONDS.toSeconds(difference).toInt()
    }
    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport; it
     * checks the transport type, not whether the internet can actually be reached.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }


    /**
     * After reset, both time gates pass at once and no ad is cached, so the next show call starts
     * a load instead of showing; the listener and the timer field are left as they are.
     */
    fun reset() {
        logD(":::interad::resetCalled")
        interstitialTimeElapsed =0
        Constants.appOpenTime=0
        mInterstitialAd = null
        isAdLoading = false
        alreadyShowingAd = false
        showAppOpen = true
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
