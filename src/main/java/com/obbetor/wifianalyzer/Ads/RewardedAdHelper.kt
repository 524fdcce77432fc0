/*
 * Holds at most one rewarded ad in process-wide state and takes it through loading and showing,
 * reporting each outcome to the caller as one of the string codes from RewardedAdHelperKt.
 * loadRewardedAD must store an ad before showRewardedAD can display anything. Each finished or
 * failed show clears mRewardedAd, so the next load asks for a fresh ad. The callbacks also switch
 * InterstitialHelper's app-open flag and MainActivity.interstatialShow as the ad moves through its
 * life. Every field lives in this object, so the getters and setters let other code read or
 * override the same state.
 */
package com.obbetor.wifianalyzer.Ads

import android.app.Activity
import android.os.Handler
import android.util.Log
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.utils.Constants
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RewardedAdHelper {

    var TAG = "rewarded_ad_log"


    /**
     * Neither load nor show reads this flag; it is only reached through its getter and setter.
     */
    private var shouldShowRewardedAd = true

    /**
     * Wall-clock milliseconds taken from Calendar when a shown ad is dismissed; it stays 0 until
     * the first dismissal, and a failed show does not change it.
     */
    private var rewardedTimeElapsed:Long = 0
    /**
     * Stops overlapping loads: it is set true before RewardedAd.load and set back to false in both
     * load callbacks.
     */
    private var isRewardedLoading = false
    /**
     * The ad ready to show, or null; both end-of-show callbacks reset it, so one loaded ad is
     * shown at most once.
     */
    private var mRewardedAd: RewardedAd? = null
    private var rewardedHandler: Handler?=null

    fun getMRewardedAd(): RewardedAd? {
        return mRewardedAd
    }

    fun setMRewardedAd(mRewardedAd: RewardedAd?) {
        this.mRewardedAd = mRewardedAd
    }

    fun isRewardedLoading():Boolean{
        return isRewardedLoading
    }

    fun setRewardedLoading(isLoading:Boolean){
        this.isRewardedLoading = isLoading
    }

    fun getRewardedTimeElapsed():Long{
        return rewardedTimeElapsed
    }

    fun setRewardedTimeElapsed(time:Long){
        this.rewardedTimeElapsed = time
    }


    fun getShouldShowRewardedAd():Boolean{
        return shouldShowRewardedAd
    }

    fun setShouldShowRewardedAd(show:Boolean){
        this.shouldShowRewardedAd = show
    }



    /**
     * Gives one of three results: an ad is already held, so REWARDED_AD_LOADED comes at once with
     * no request; a load is already running, so REWARDED_AD_IS_NULL_LOADING comes at once;
     * otherwise a request starts, and REWARDED_AD_LOADED or REWARDED_AD_FAILED_TO_LOAD comes later
     * from the SDK.
     */
    fun loadRewardedAD(activity: Activity, callBack: (String) -> Unit) {
        if (mRewardedAd == null) {
            if (!isRewardedLoading) {

                // Set before the request, and neither load callback clears it; only the show
                // callbacks set it false.
                MainActivity.interstatialShow = true



                val adRequest = AdRequest.Builder().build()

                // Set before the request goes out, so a second call made while it is running takes
                // the else branch.
                isRewardedLoading = true
                Log.d(TAG, "Rewarded Ad load call ${activity.resources.getString(R.string.rewarded_ad)}")
                RewardedAd.load(
                    activity, activity.resources.getString(R.string.rewarded_ad),
                    adRequest, object : RewardedAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            isRewardedLoading = false
                            mRewardedAd = null
                            Log.d(TAG, "Failed to load: " + adError.message)
                            InterstitialHelper.setShowAppOpen(true)
                            callBack(REWARDED_AD_FAILED_TO_LOAD)
                        }

                        override fun onAdLoaded(rewardedAd: RewardedAd) {
                            isRewardedLoading  = false
                            Log.d(TAG, "Rewarded Ad  loaded.")
                            mRewardedAd = rewardedAd
                            InterstitialHelper.setShowAppOpen(false)
                            Log.d("checkLoading", "hideLoadingDialog: 1")
                            callBack(REWARDED_AD_LOADED)

                        }
                    })


            } else {
                callBack(REWARDED_AD_IS_NULL_LOADING)
            }

        } else {
            Log.d("checkLoading", "hideLoadingDialog: 2")

            callBack(REWARDED_AD_LOADED)
        }
    }


    /**
     * With no ad held, REWARDED_AD_NOT_READY is reported at once. Otherwise the loading dialog
     * appears, and then on the main thread the ad is either shown or, if the app is paused, the
     * dialog is hidden without any callback.
     */
    fun showRewardedAD(activity: Activity, callBack: (String) -> Unit) {

        if (mRewardedAd != null) {

            // The dialog is hidden once the ad shows or fails to show, or at once if the app is
            // paused.
            Constants.AdLoaderHelper.showLoadingDialog(activity)
            // Starting on IO and switching back to Main runs the pause check and the show in a
            // later main-thread pass, not inline with the caller.
            CoroutineScope(Dispatchers.IO).launch {

                withContext(Dispatchers.Main) {
                    if (!MainActivity.isAppPaused) {
                        // Used only for this one show. If the user watches to the end,
                        // USER_EARNED_REWARD is sent and dismissal then sends nothing more; if
                        // they close the ad early, only REWARDED_AD_DISMISSED is sent.
                        var isEarned = false
                        mRewardedAd?.fullScreenContentCallback =
                            object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    Log.d(TAG, "Rewarded Ad was dismissed.")
                                    MainActivity.interstatialShow = false
                                    if (!isEarned) {
                                        callBack(REWARDED_AD_DISMISSED)

                                    }

                                    // Recorded on every dismissal, whether or not a reward was
                                    // earned.
                                    rewardedTimeElapsed = Calendar.getInstance().timeInMillis

                                    InterstitialHelper.setShowAppOpen(true)
                                    mRewardedAd = null


                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    Log.d(TAG, "Rewarded Ad failed to show.")
                                    // A failed show clears the ad, hides the dialog and resets
                                    // both flags, the same state a dismissal leaves behind.
                                    mRewardedAd = null
                                    Constants.AdLoaderHelper.hideLoadingDialog()
                                    InterstitialHelper.setShowAppOpen(true)
                                    MainActivity.interstatialShow = false
                                    callBack(REWARDED_AD_FAILED_TO_SHOW)


                                }

                                override fun onAdShowedFullScreenContent() {
                                    Log.d(TAG, "Rewarded Ad showed fullscreen content.")

                                    InterstitialHelper.setShowAppOpen(false)
                                    MainActivity.interstatialShow = true

                                    Log.d("checkLoading", "hideLoadingDialog: 5")
                                    // The dialog is hidden here once the ad is on screen;
                                    // dismissal does not touch it.
                                    Constants.AdLoaderHelper.hideLoadingDialog()
                                    callBack(REWARDED_AD_IMPRESSION)
                                }
                            }




                        // The content callback above is attached before show, so every event of
                        // this display reaches it.
                        mRewardedAd?.show(activity) { item ->
                            Log.d(TAG, "User earned the reward. = ${item}")
                            isEarned = true
                            callBack(USER_EARNED_REWARD)
                        }

                    } else {

                        Log.d("checkLoading", "hideLoadingDialog: 4")
                        // While the app is paused the ad stays in mRewardedAd, so a later call can
                        // still show it.
                        Constants.AdLoaderHelper.hideLoadingDialog()
                    }
                }
            }
        } else {
            Log.d(TAG, REWARDED_AD_NOT_READY)
            callBack(REWARDED_AD_NOT_READY)
        }
    }


}
