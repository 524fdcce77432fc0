package unnamed

import android.os.Bundle
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs what a shown native ad earned (AdMob's paid event) to Analytics as "ad_impression"
 * with the placement, value and currency.
 */
object AdRevenueTracker {
    @JvmStatic
    fun attachPaidListener(ad: NativeAd?, event: String) {
        ad?.setOnPaidEventListener { adValue ->
            val params = Bundle().apply {
                putString("ad_placement", event)
                putDouble(FirebaseAnalytics.Param.VALUE, adValue.valueMicros / 1_000_000.0)
                putString(FirebaseAnalytics.Param.CURRENCY, adValue.currencyCode)
            }
            FirebaseAnalytics.getInstance(AdsManager.getContext()).logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, params)
        }
    }
}
