package unnamed

/**
 * A screen told when the interstitial shown over it has closed (InterstitialAdManager.dismissCallback).
 */
interface InterstitialCallback {
    fun onAdDismissed()
}
