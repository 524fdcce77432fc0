/*
 * Handles rewarded-ad load results. A loaded ad is shown, and a RewardedShowCallback handles its
 * events. If loading fails, the loading dialog is hidden and a forced interstitial is shown
 * instead, with InterstitialFallbackCallback deciding whether the password appears. Other callback
 * strings do nothing.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.obbetor.wifianalyzer.Ads.RewardedAdHelper
import com.obbetor.wifianalyzer.InterstitialHelperNew
import com.obbetor.wifianalyzer.utils.Constants

class RewardedLoadCallback(
    private val fragment: ShowPassWordFragment,
    private val fragmentActivity: FragmentActivity
) : (String) -> Unit {
    override fun invoke(callback: String) {
        if (callback == "on_rewarded_loaded") {
            Log.i("rewardedCheck", "initListeners: REWARDED_AD_LOADED")
            // The show callback drives the rest of the chain, including the interstitial retry if
            // showing fails.
            RewardedAdHelper.showRewardedAD(
                fragmentActivity,
                RewardedShowCallback(fragment, fragmentActivity)
            )
        } else if (callback == "on_rewarded_failed_to_load") {
            Log.d("checkLoading", "hideLoadingDialog: 3")
            Constants.AdLoaderHelper.hideLoadingDialog()
            // the second parameter keeps its default value
            InterstitialHelperNew.showAndLoadInterstitial(
                fragmentActivity,
                force = true,
                dismissCallback = InterstitialFallbackCallback(fragment, fragmentActivity)
            )
        }
    }
}
