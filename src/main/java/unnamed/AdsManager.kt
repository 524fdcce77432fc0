package unnamed

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obbetor.wifianalyzer.di.BaseApp

/**
 * The application as the ad code sees it (its native ad callback slot and exit screen), and the
 * interstitial unit id and capping (seconds) from Remote Config, read when first used.
 */
object AdsManager {
    @JvmField
    var INTERSTITIAL_AD_UNIT_ID: String = FirebaseRemoteConfig.getInstance().getString("interstitial_ad_id")

    @JvmField
    var INTER_CAP_SECONDS: Int = FirebaseRemoteConfig.getInstance().getLong("interstitial_capping").toInt()

    @JvmStatic
    fun getInstance(): BaseApp = BaseApp.instance!!

    @JvmStatic
    fun getContext(): Context = getInstance()
}
