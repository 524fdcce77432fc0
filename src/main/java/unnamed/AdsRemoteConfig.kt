package unnamed

/**
 * The Remote Config values of the onboarding language screen's ad: its type (0 none, 1 banner,
 * other native), whether it is on, its unit ids and the native call-to-action colour.
 */
object AdsRemoteConfig {
    @JvmStatic
    val languageScreenAdType: Int get() = RemoteValues.int("language_ad_type")

    @JvmStatic
    val isLanguageAdEnabled: Boolean get() = RemoteValues.bool("language_ad_enabled")

    @JvmStatic
    val nativeAdId: String get() = RemoteValues.string("language_native_id")

    @JvmStatic
    val bannerAdId: String get() = RemoteValues.string("language_banner_id")

    @JvmStatic
    val ctaBorderColor: String get() = RemoteValues.string("language_native_cta_color")
}
