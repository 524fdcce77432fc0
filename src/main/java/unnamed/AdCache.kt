package unnamed

/**
 * The B onboarding screens' name for the cached home banner.
 */
typealias AdCache = BannerCache
