package com.obbetor.wifianalyzer.Ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.obbetor.wifianalyzer.InterstitialHelperNew
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.sharePref.SharePref
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.utils.Constants
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * App-open ads: one is loaded as soon as the manager is made and again after each one closes; it
 * is shown when the app comes back to the foreground over the activity then in front, unless the
 * user is premium, a full-screen ad is on screen or was just shown (interstitial flags), or the
 * app-open capping has not passed. The time it closes is kept for the interstitial cappings.
 */
class AppOpenManager(private val myApplication: Application) :
    Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    private var currentActivity: Activity? = null

    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        fetchAd()
    }

    private fun fetchAd() {
        if (isLoadingAd || appOpenAd != null || SharePref(myApplication).premium) return
        isLoadingAd = true
        AppOpenAd.load(
            myApplication,
            myApplication.getString(R.string.app_open_ad),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                }
            })
    }

    override fun onStart(owner: LifecycleOwner) {
        currentActivity?.let { showAdIfAvailable(it) }
    }

    private fun showAdIfAvailable(activity: Activity) {
        val ad = appOpenAd
        if (ad == null) {
            fetchAd()
            return
        }
        if (isShowingAd || MainActivity.interstatialShow || SharePref(activity).premium
            || !InterstitialHelperNew.showAppOpen || !InterstitialHelper.getShowAppOpen()
            || secondsSince(appOpenTimeElapsed) <= RemoteConfig.appOpenCappingRC
        ) return
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                isShowingAd = false
                appOpenTimeElapsed = Calendar.getInstance().timeInMillis
                Constants.appOpenTime = appOpenTimeElapsed
                fetchAd()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                appOpenAd = null
                isShowingAd = false
                fetchAd()
            }

            override fun onAdShowedFullScreenContent() {
                appOpenTimeElapsed = Calendar.getInstance().timeInMillis
                Constants.appOpenTime = appOpenTimeElapsed
            }
        }
        isShowingAd = true
        ad.show(activity)
    }

    private fun secondsSince(time: Long): Long =
        TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis - time)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // While an ad is on screen its own activity comes to the front; the app's one is kept.
        if (!isShowingAd) currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    companion object {
        /** When the last app-open ad was shown or closed (0 before any). */
        var appOpenTimeElapsed: Long = 0
    }
}
