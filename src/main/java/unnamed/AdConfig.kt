package unnamed

/**
 * The screen that asks for the location permission once the interstitial on top of it has closed
 * (InterstitialAdManager.adState).
 */
interface AdConfig {
    fun requestLocationPermission()
}
