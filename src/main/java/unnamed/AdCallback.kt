package unnamed

import com.google.android.gms.ads.nativead.NativeAd

/**
 * The outcomes of one native ad request: loaded, no connection, failed, or nothing to show.
 */
interface AdCallback {
    fun onAdLoaded(nativeAd: NativeAd)
    fun noInternet()
    fun onAdFailed()
    fun noAd()
}
