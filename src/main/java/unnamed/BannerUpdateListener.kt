package unnamed

/**
 * The host of the home screens' banner: it hides the banner or puts the cached one back.
 */
interface BannerUpdateListener {
    fun hideAds()

    fun updateBannerAd()
}
