package unnamed

/**
 * The banner host waiting for a banner update; MainActivity clears it while it updates or hides
 * the banner.
 */
object WifiViewModel {
    @JvmField
    var callBack: BannerUpdateListener? = null
}
