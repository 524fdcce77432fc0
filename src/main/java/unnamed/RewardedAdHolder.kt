package unnamed

import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * The rewarded ad loaded for the B screens, until it has been shown.
 */
object RewardedAdHolder {
    var rewardedAd: RewardedAd? = null
}
