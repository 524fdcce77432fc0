/*
 * Manages interstitial ads held in two process-wide slots: one filled by loadInnerAd from a
 * string-resource ad unit, the other by loadAdForSplash from an id the caller passes. showInnerAd
 * and showInnerAd2 prefer the splash slot and fall back to the inner slot. They show an ad only
 * after premium, network, cooldown and not-already-showing checks pass, with a loading dialog up
 * for half a second first, while showSplashAd shows the splash slot at once with no cooldown.
 * Results reach callers as integer codes through dismissCallback, often several in a row, and
 * closing an inner ad starts a new loadInnerAd. State is shared with MainActivity and
 * AppOpenManager through timestamps and flags, and cooldown lengths in seconds come from
 * RemoteConfig.
 */
package com.obbetor.wifianalyzer.Ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer
import android.util.Log

import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.sharePref.SharePref
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.utils.Constants
import com.obbetor.wifianalyzer.utils.logD
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object InterstitialHelper {
    private const val TAG = "interstitial_ad_log"
    /**
     * Ad loaded by loadInnerAd; cleared when it is dismissed or fails to show, and also at the
     * very start of every loadInnerAd call.
     */
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Ad loaded by loadAdForSplash; both show methods use it ahead of mInterstitialAd, and nothing
     * in this object refills it after it has been shown.
     */
    private var mInterstitialAdSplash: InterstitialAd? = null
    /**
     * One delay timer shared by showInnerAd and showInnerAd2, so starting a new delay in either
     * method cancels one still pending from the other.
     */
    private var timer: CountDownTimer? = null
    /**
     * Not read anywhere in this object; it is only stored and returned through getShowAppOpen and
     * setShowAppOpen.
     */
    private var showAppOpen: Boolean = true
    /**
     * True from the start of an inner InterstitialAd.load until its success or failure callback
     * runs, which keeps a second inner load from starting in between; loadAdForSplash neither
     * reads nor sets it.
     */
    private var isAdLoading = false
    /**
     * Set just before show() and again on impression, cleared on dismissal or failure to show;
     * while true, both show methods report the blocked-show codes instead of showing, and
     * showSplashAd does not touch it.
     */
    private var isShowingInterstatialAd = false

    fun getMInterstitialAd(): InterstitialAd? {
        return mInterstitialAd
    }

    fun setMInterstitialAd(mInterstitialAd: InterstitialAd?) {
        this.mInterstitialAd = mInterstitialAd
    }

    fun getMInterstitialAdSplash(): InterstitialAd? {
        return mInterstitialAdSplash
    }

    fun setMInterstitialAdSplash(mInterstitialAdSplash: InterstitialAd?) {
        this.mInterstitialAdSplash = mInterstitialAdSplash
    }

    fun getShowAppOpen(): Boolean {
        return showAppOpen
    }

    fun setShowAppOpen(showAppOpen: Boolean) {
        this.showAppOpen = showAppOpen
    }

    fun isAdLoading(): Boolean {
        return isAdLoading
    }

    fun setAdLoading(isAdLoading: Boolean) {
        this.isAdLoading = isAdLoading
    }

    fun isShowingInterstatialAd(): Boolean {
        return isShowingInterstatialAd
    }

    fun setShowingInterstatialAd(isShowingInterstatialAd: Boolean) {
        this.isShowingInterstatialAd = isShowingInterstatialAd
    }

    /**
     * Starts an asynchronous load into mInterstitialAd using the ad unit from the
     * inner_interstatial string resource. callBack is invoked only on failure, with 5; success
     * just stores the ad and clears the loading flag, so callers find out by reading the slot
     * later.
     */
    fun loadInnerAd(activity: Activity, callBack: (Int) -> Unit) {
        // The old ad is dropped before any other check, so a call made for a premium user or while
        // offline still leaves the slot empty.
        if (mInterstitialAd != null) {
            mInterstitialAd = null
        }
        if (!SharePref(activity).premium) {
            // A call made while a load is in flight returns without loading; because the slot was
            // just cleared, the earlier load's result is what fills it.
            if (isNetworkAvailable(activity) && !isAdLoading()) {
                setAdLoading(true)
                var adRequest = AdRequest.Builder().build()
                InterstitialAd.load(activity,
                    activity.resources.getString(R.string.inner_interstatial),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            setMInterstitialAd(interstitialAd)
                            setAdLoading(false)
                            Log.i(
                                TAG,
                                "onAdLoaded: ads loaded ${activity.resources.getString(R.string.inner_interstatial)}"
                            )
                        }

                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            if (getMInterstitialAd() != null) {
                                setMInterstitialAd(null)
                            }
                            setAdLoading(false)
                            // Stamping the failure time restarts the interstitial cooldown, so
                            // showInnerAd refuses to show for interstatialCappingRC seconds even
                            // if a later load succeeds sooner.
                            MainActivity.interstitialTimeElapsed =
                                Calendar.getInstance().timeInMillis
                            callBack(5)
                            Log.i(
                                TAG,
                                "onAdFailedToLoad: ${loadAdError.message} \n ${loadAdError.code}"
                            )
                        }
                    })
            }
        }
    }

    /**
     * Shows a loaded interstitial for a screen, preferring the splash slot, and reports outcomes
     * through dismissCallback as integer codes. A closed ad gives 0 then 1, an impression gives 3,
     * and a blocked show or a premium user gives 0, 1, 3. A missing ad, or a failed show from the
     * splash slot, gives 0, 1, 3, 4. If the app is paused when the delay ends, only 1 is sent. It
     * creates a CountDownTimer, so it must run on a thread with a Looper.
     */
    fun showInnerAd(
        screenName: String,
        activity: Activity,
        forceShow: Boolean = false,
        dismissCallback: (Int) -> Unit
    ) {
        if (!SharePref(activity).premium) {
            // forceShow writes 0 into both shared RemoteConfig caps rather than into a local copy,
            // so later checks also see 0. Even with a cap of 0, at least one whole second must
            // pass: 800 ms since the last ad converts to 0 seconds, and 0 > 0 is false.
            if (forceShow==true){
                RemoteConfig.interstatialCappingRC = 0
                RemoteConfig.appOpenCappingRC = 0
            }
            if (mInterstitialAdSplash != null) {
                // All four conditions must hold. Example: with interstatialCappingRC at 30 and the
                // last interstitial closed 45 s ago, 45 > 30 passes; at exactly 30 s it fails
                // because the comparison is strict.
                if (isNetworkAvailable(activity)
                    && timeDifference(MainActivity.interstitialTimeElapsed) > RemoteConfig.interstatialCappingRC
                    && timeDifference(AppOpenManager.appOpenTimeElapsed) > RemoteConfig.appOpenCappingRC
                    && !isShowingInterstatialAd
                ) {
                    // From here MainActivity.interstatialShow is true, covering the half-second
                    // delay as well as the time the ad is on screen.
                    MainActivity.interstatialShow = true
                    if (!activity.isFinishing && !activity.isDestroyed)
                        LoadingDialog.showLoadingDialog(activity)
                    timer?.cancel()
                    // Keeps the loading dialog up for 500 ms before showing. onTick does nothing,
                    // so the 50 ms interval has no effect. A timer still pending from an earlier
                    // call is cancelled first, so only the latest one runs.
                    timer = object : CountDownTimer(500, 50) {
                        override fun onTick(p0: Long) {}
                        override fun onFinish() {
                            // The ad is shown only on a MainActivity that is still alive; the
                            // state is checked again here because the activity can finish during
                            // the 500 ms wait.
                            if (!activity.isDestroyed && !activity.isFinishing && activity is MainActivity) {
                                LoadingDialog.hideLoadingDialog(activity)
                                try {
                                    // If the app went to the background during the delay, the ad
                                    // stays in its slot for a later call and only code 1 is
                                    // reported.
                                    if (!MainActivity.isAppPaused) {
                                        setShowingInterstatialAd(true)
                                        mInterstitialAdSplash?.show(activity)
                                    } else {
                                        dismissCallback(1)
                                    }
                                } catch (e: Exception) {
                                }
                            }
                            // The content callback is attached after show() in the same onFinish
                            // run, and it replaces any callback an earlier call set on this ad
                            // object.
                            mInterstitialAdSplash?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    // Dismissal empties the splash slot without reloading it,
                                    // clears both showing flags and stamps the time, so the
                                    // interstitial cooldown counts from the moment the ad closed.
                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        if (getMInterstitialAdSplash() != null) {
                                            setMInterstitialAdSplash(null)
                                        }
                                        setShowingInterstatialAd(false)
                                        MainActivity.interstatialShow = false
                                        MainActivity.interstitialTimeElapsed =
                                            Calendar.getInstance().timeInMillis
                                        dismissCallback(0)
                                        dismissCallback(1)
                                        Log.i(TAG, "onAdDismissedFullScreenContent: ")
                                    }

                                    // An impression sets both showing flags again, posts the
                                    // custom impression event and reports 3.
                                    override fun onAdImpression() {
                                        super.onAdImpression()
                                        setShowingInterstatialAd(true)
                                        Constants.postAnalytics("on_ad_impression_custom")
                                        MainActivity.interstatialShow = true
                                        dismissCallback(3)
                                        Log.i(TAG, "onAdImpression: ")
                                    }

                                    override fun onAdClicked() {
                                        // The event name is built from screenName lowercased with
                                        // Locale.ROOT, so a screen named "Home" logs
                                        // admob_ad_click_int_home whatever the device language.
                                        Constants.postAnalytics("admob_ad_click_int_${screenName.lowercase(Locale.ROOT)}")
                                    }

                                    // A failed show clears the splash slot, so the next call falls
                                    // through to mInterstitialAd or starts a load, and this path
                                    // reports 0, 1, 3 and 4.
                                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                        super.onAdFailedToShowFullScreenContent(p0)
                                        if (getMInterstitialAdSplash() != null) {
                                            setMInterstitialAdSplash(null)
                                        }
                                        setShowingInterstatialAd(false)
                                        logD("i am here 1")
                                        dismissCallback(0)
                                        dismissCallback(1)
                                        dismissCallback(3)
                                        dismissCallback(4)
                                        Log.i(TAG, "onAdFailedToShowFullScreenContent: ")
                                    }
                                }
                        }
                    }
                    timer?.start()
                } else {
                    // Reached when the splash ad exists but a check fails; the ad is kept for a
                    // later call.
                    Log.i(TAG, "showInnerAd: no network, time,showing inter")
                    logD("i am here 2")
                    dismissCallback(0)
                    dismissCallback(1)
                    dismissCallback(3)
                }
            } else if (mInterstitialAd != null) {
                // Same flow as the splash branch, used only when no splash ad is loaded; the
                // difference is that closing this ad starts a new inner load.
                if (isNetworkAvailable(activity)
                    && timeDifference(MainActivity.interstitialTimeElapsed) > RemoteConfig.interstatialCappingRC
                    && timeDifference(AppOpenManager.appOpenTimeElapsed) > RemoteConfig.appOpenCappingRC
                    && !isShowingInterstatialAd
                ) {
                    MainActivity.interstatialShow = true
                    if (!activity.isFinishing && !activity.isDestroyed)
                        LoadingDialog.showLoadingDialog(activity)
                    timer?.cancel()
                    // Replaces any pending delay, as in the splash branch.
                    timer = object : CountDownTimer(500, 50) {
                        override fun onTick(p0: Long) {}
                        override fun onFinish() {
                            if (!activity.isDestroyed && !activity.isFinishing && activity is MainActivity) {
                                LoadingDialog.hideLoadingDialog(activity)
                                try {
                                    if (!MainActivity.isAppPaused) {
                                        setShowingInterstatialAd(true)
                                        mInterstitialAd?.show(activity)
                                    } else {
                                        dismissCallback(1)
                                    }
                                } catch (e: Exception) {
                                }
                            }


                            mInterstitialAd?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        if (getMInterstitialAd() != null) {
                                            setMInterstitialAd(null)
                                        }
                                        setShowingInterstatialAd(false)
                                        MainActivity.interstatialShow = false
                                        MainActivity.interstitialTimeElapsed =
                                            Calendar.getInstance().timeInMillis
                                        dismissCallback(0)
                                        dismissCallback(1)
                                        // Refills mInterstitialAd after dismissal; with the empty
                                        // lambda a failed reload reports to no caller, though it
                                        // still restarts the cooldown.
                                        loadInnerAd(activity, {})
                                        Log.i(TAG, "onAdDismissedFullScreenContent: ")
                                    }

                                    override fun onAdImpression() {
                                        super.onAdImpression()
                                        setShowingInterstatialAd(true)
                                        Constants.postAnalytics("on_ad_impression_custom")
                                        MainActivity.interstatialShow = true
                                        dismissCallback(3)
                                        Log.i(TAG, "onAdImpression: ")
                                    }

                                    override fun onAdClicked() {
                                        Constants.postAnalytics("admob_ad_click_int_${screenName.lowercase(Locale.ROOT)}")
                                    }

                                    // Unlike the splash branch, a failed show here reports 0, 1
                                    // and 3 without 4, and no reload starts until a later
                                    // showInnerAd finds both slots empty.
                                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                        super.onAdFailedToShowFullScreenContent(p0)
                                        if (getMInterstitialAd() != null) {
                                            setMInterstitialAd(null)
                                        }
                                        setShowingInterstatialAd(false)
                                        logD("i am here 3")
                                        dismissCallback(0)
                                        dismissCallback(1)
                                        dismissCallback(3)
                                        Log.i(TAG, "onAdFailedToShowFullScreenContent: ")
                                    }
                                }
                        }
                    }
                    timer?.start()
                } else {
                    // The inner ad is kept when a check fails, so a later call can show it without
                    // reloading.
                    Log.i(TAG, "showInnerAd: no network, time,showing interInter")
                    logD("i am here 4")
                    dismissCallback(0)
                    dismissCallback(1)
                    dismissCallback(3)
                    Log.i(TAG, "showInnerAd: ")
                }
            } else {
                Log.i(TAG, "showInnerAd: both not available")
                // Neither slot holds an ad, so a load starts for next time; this call does not
                // wait for it and reports at once.
                loadInnerAd(activity, {})
                logD("i am here 5")
                dismissCallback(0)
                dismissCallback(1)
                dismissCallback(3)
                dismissCallback(4)
            }
        } else {
            // Premium users get the same 0, 1, 3 sequence as a blocked show, and nothing is
            // loaded.
            Log.i(TAG, "showInnerAd: premium")
            logD("i am here 6")
            dismissCallback(0)
            dismissCallback(1)
            dismissCallback(3)
        }
    }

    /**
     * Variant of showInnerAd without forceShow that skips the interstitial cooldown, keeps only
     * the app-open cooldown and also requires Constants.adsshown. Closing the splash ad here
     * reports only 0, the splash branch posts no click event, and when both slots are empty it
     * reports 0, 1, 3 without 4.
     */
    fun showInnerAd2(screenName: String, activity: Activity, dismissCallback: (Int) -> Unit) {
        if (!SharePref(activity).premium) {
            if (mInterstitialAdSplash != null) {
                // Since interstitialTimeElapsed is not checked here, an ad can appear right after
                // another one closed, provided the app-open cooldown has passed.
                if (isNetworkAvailable(activity)
                    && timeDifference(AppOpenManager.appOpenTimeElapsed) > RemoteConfig.appOpenCappingRC
                    && !isShowingInterstatialAd && Constants.adsshown
                ) {
                    MainActivity.interstatialShow = true
                    if (!activity.isFinishing && !activity.isDestroyed)
                        LoadingDialog.showLoadingDialog(activity)
                    timer?.cancel()
                    timer = object : CountDownTimer(500, 50) {
                        override fun onTick(p0: Long) {}
                        override fun onFinish() {
                            if (!activity.isDestroyed && !activity.isFinishing && activity is MainActivity) {
                                LoadingDialog.hideLoadingDialog(activity)
                                try {
                                    if (!MainActivity.isAppPaused) {
                                        setShowingInterstatialAd(true)
                                        mInterstitialAdSplash?.show(activity)
                                    } else {
                                        dismissCallback(1)
                                    }
                                } catch (e: Exception) {
                                }
                            }
                            mInterstitialAdSplash?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        if (getMInterstitialAdSplash() != null) {
                                            setMInterstitialAdSplash(null)
                                        }
                                        setShowingInterstatialAd(false)
                                        MainActivity.interstatialShow = false
                                        MainActivity.interstitialTimeElapsed =
                                            Calendar.getInstance().timeInMillis
                                        dismissCallback(0)
                                        Log.i(TAG, "onAdDismissedFullScreenContent: ")
                                    }

                                    override fun onAdImpression() {
                                        super.onAdImpression()
                                        setShowingInterstatialAd(true)
                                        Constants.postAnalytics("on_ad_impression_custom")
                                        MainActivity.interstatialShow = true
                                        dismissCallback(3)
                                        Log.i(TAG, "onAdImpression: ")
                                    }

                                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                        super.onAdFailedToShowFullScreenContent(p0)
                                        if (getMInterstitialAdSplash() != null) {
                                            setMInterstitialAdSplash(null)
                                        }
                                        setShowingInterstatialAd(false)
                                        logD("i am here 7")
                                        dismissCallback(0)
                                        dismissCallback(1)
                                        dismissCallback(3)
                                        Log.i(TAG, "onAdFailedToShowFullScreenContent: ")
                                    }
                                }
                        }
                    }
                    timer?.start()
                } else {
                    Log.i(TAG, "showInnerAd: no network, time,showing inter")
                    logD("i am here 8")
                    dismissCallback(0)
                    dismissCallback(1)
                    dismissCallback(3)
                }
            } else if (mInterstitialAd != null) {
                if (isNetworkAvailable(activity)
                    && timeDifference(AppOpenManager.appOpenTimeElapsed) > RemoteConfig.appOpenCappingRC
                    && !isShowingInterstatialAd && Constants.adsshown
                ) {
                    MainActivity.interstatialShow = true
                    if (!activity.isFinishing && !activity.isDestroyed)
                        LoadingDialog.showLoadingDialog(activity)
                    timer?.cancel()
                    timer = object : CountDownTimer(500, 50) {
                        override fun onTick(p0: Long) {}
                        override fun onFinish() {
                            if (!activity.isDestroyed && !activity.isFinishing && activity is MainActivity) {
                                LoadingDialog.hideLoadingDialog(activity)
                                try {
                                    if (!MainActivity.isAppPaused) {
                                        setShowingInterstatialAd(true)
                                        mInterstitialAd?.show(activity)
                                    } else {
                                        dismissCallback(1)
                                    }
                                } catch (e: Exception) {
                                }
                            }


                            mInterstitialAd?.fullScreenContentCallback =
                                object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        if (getMInterstitialAd() != null) {
                                            setMInterstitialAd(null)
                                        }
                                        setShowingInterstatialAd(false)
                                        MainActivity.interstatialShow = false
                                        MainActivity.interstitialTimeElapsed =
                                            Calendar.getInstance().timeInMillis
                                        dismissCallback(0)
                                        dismissCallback(1)
                                        // As in showInnerAd, closing the inner ad starts a reload
                                        // with an empty callback.
                                        loadInnerAd(activity, {})
                                        Log.i(TAG, "onAdDismissedFullScreenContent: ")
                                    }

                                    override fun onAdClicked() {
                                        Constants.postAnalytics("admob_ad_click_int_${screenName.lowercase(Locale.ROOT)}")
                                    }

                                    override fun onAdImpression() {
                                        super.onAdImpression()
                                        setShowingInterstatialAd(true)
                                        Constants.postAnalytics("on_ad_impression_custom")
                                        MainActivity.interstatialShow = true
                                        dismissCallback(3)
                                        Log.i(TAG, "onAdImpression: ")
                                    }

                                    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                        super.onAdFailedToShowFullScreenContent(p0)
                                        if (getMInterstitialAd() != null) {
                                            setMInterstitialAd(null)
                                        }
                                        setShowingInterstatialAd(false)
                                        logD("i am here 9")
                                        dismissCallback(0)
                                        dismissCallback(1)
                                        dismissCallback(3)
                                        Log.i(TAG, "onAdFailedToShowFullScreenContent: ")
                                    }
                                }
                        }
                    }
                    timer?.start()
                } else {
                    Log.i(TAG, "showInnerAd: no network, time,showing interInter")
                    logD("i am here 10")
                    dismissCallback(0)
                    dismissCallback(1)
                    dismissCallback(3)
                    Log.i(TAG, "showInnerAd: ")
                }
            } else {
                Log.i(TAG, "showInnerAd: both not available")
                // Starts a load for next time and reports right away, without code 4.
                loadInnerAd(activity, {})
                logD("i am here 11")
                dismissCallback(0)
                dismissCallback(1)
                dismissCallback(3)
            }
        } else {
            Log.i(TAG, "showInnerAd: premium")
            logD("i am here 12")
            dismissCallback(0)
            dismissCallback(1)
            dismissCallback(3)
        }
    }

    /**
     * Loads an interstitial into the splash slot from the given ad unit id and calls
     * loadedOrFailed once the load either succeeds or fails. For a premium user or while offline
     * no load starts and loadedOrFailed is not called; the slot is cleared in every case.
     */
    fun loadAdForSplash(activity: Activity, adMobId: String, loadedOrFailed: () -> Unit) {
        if (mInterstitialAdSplash != null) {
            mInterstitialAdSplash = null
        }
        if (!SharePref(activity).premium) {
            if (isNetworkAvailable(activity)) {
                val adRequest = AdRequest.Builder().build()
                Log.i(TAG, "load called with  $adMobId")
                // There is no isAdLoading guard here, so two quick calls start two loads, and the
                // slot keeps whichever successful load finishes last.
                InterstitialAd.load(
                    activity, adMobId, adRequest, object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            setMInterstitialAdSplash(interstitialAd)
                            logD("splashintestailads= loading")
                            loadedOrFailed()
                        }

                        // A failure stamps interstitialTimeElapsed just as a failed inner load
                        // does, which starts the showInnerAd cooldown even though no ad was shown.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            MainActivity.interstitialTimeElapsed =
                                Calendar.getInstance().timeInMillis
                            loadedOrFailed()
                        }
                    })
            }
        }
    }

    /**
     * Shows the splash slot immediately, with no loading dialog, delay or cooldown check.
     * onDismissCall runs when the ad closes or fails to show, and straight away when the user is
     * premium, offline or no splash ad is loaded.
     */
    fun showSplashAd(screenName: String, activity: Activity, onDismissCall: () -> Unit) {
        if (!SharePref(activity).premium) {
            if (isNetworkAvailable(activity)) {
                if (mInterstitialAdSplash != null) {
                    // Only MainActivity.interstatialShow marks this ad as on screen;
                    // isShowingInterstatialAd is left unchanged.
                    MainActivity.interstatialShow = true
                    mInterstitialAdSplash?.show(activity)
                    mInterstitialAdSplash?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            // The closed splash ad is dropped, and its close time starts the
                            // interstitial cooldown that showInnerAd checks.
                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                if (getMInterstitialAdSplash() != null) {
                                    setMInterstitialAdSplash(null)
                                }
                                MainActivity.interstitialTimeElapsed =
                                    Calendar.getInstance().timeInMillis
                                MainActivity.interstatialShow = false
                                Log.i(TAG, "onAdDismissedFullScreenContent: ")
                                onDismissCall()
                            }

                            override fun onAdImpression() {
                                super.onAdImpression()
                                Log.i(TAG, "onAdImpression: ")
                                // Impressions here go through postAnalyticssplash rather than
                                // postAnalytics.
                                Constants.postAnalyticssplash("on_ad_impression_custom")
                            }

                            override fun onAdClicked() {
                                Constants.postAnalytics("admob_ad_click_int_${screenName.lowercase(Locale.ROOT)}")
                            }

                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                Log.i(TAG, "onAdShowedFullScreenContent: ")
                            }

                            // A failure to show ends the flow through the same onDismissCall as a
                            // close.
                            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                                super.onAdFailedToShowFullScreenContent(p0)
                                Log.i(TAG, "onAdFailedToShowFullScreenContent: ")
                                onDismissCall()
                            }
                        }
                } else onDismissCall()
            } else onDismissCall()
        } else onDismissCall()
    }

    /**
     * Returns whole seconds since startTime, rounded down by TimeUnit: a start 2999 ms ago gives
     * 2, which the show methods then compare against the RemoteConfig caps. The Long result is
     * narrowed to Int.
     */
    private fun timeDifference(startTime: Long): Int {
        var timeDiff = Calendar.getInstance().timeInMillis - startTime
        val secDiff = TimeUnit.MILLISECONDS.toSeconds(timeDiff)
        return secDiff.toInt()
    }


    /**
     * Counts the network as available only when the active network has Wi-Fi, cellular or Ethernet
     * transport. No active network, missing capabilities or only some other transport such as
     * Bluetooth gives false. It checks transport type only, not whether the network actually
     * reaches the internet.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.activeNetwork?.let { network ->
            val actNw = connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } ?: kotlin.run {
            return false
        }
    }
}
