/*
 * Holds the Remote Config values the B screens read, as plain static fields. Each field is read
 * once, when the object is first used, and refresh() reads them all again. A field changes only
 * when refresh() runs, so values read before a fetch activates stay at the defaults until
 * refresh() is called. Before Firebase has started, RemoteValues gives the type's empty value.
 */
package unnamed

import kotlin.random.Random

/**
 * The Remote Config values that the B screens read (read at first use and again by refresh).
 */
object ScreenRemoteConfig {
    /** Set once MainActivity has started the session's Remote Config fetch. */
    @JvmStatic
    var remoteConfigLoaded: Boolean = false

    /** The source of the random draws that decide whether an optional step is skipped. */
    @JvmField
    val random: Random = Random.Default

    /**
     * A fixed colour that is not read from Remote Config, so refresh() leaves it unchanged.
     */
    const val AD_ACCENT_COLOR: String = "#1E88E5"

    /**
     * Int fields go through getLong().toInt(), which keeps only the low 32 bits, so a stored
     * 4294967297 reads as 1.
     */
    @JvmField
    var splashAdType: Int = RemoteValues.int("splash_ad_type")

    @JvmField
    var interstitialAdId: String = RemoteValues.string("interstitial_ad_id")

    /**
     * Boolean fields fall back to false through RemoteValues while no FirebaseApp exists yet.
     */
    @JvmField
    var skipAdEnabled: Boolean = RemoteValues.bool("skip_ad_enabled")

    @JvmField
    var skipAdConfig: Int = RemoteValues.int("skip_ad_config")

    @JvmField
    var bannerAdId: String = RemoteValues.string("banner_ad_id")

    @JvmField
    var exitAdType: Int = RemoteValues.int("exit_ad_type")

    @JvmField
    var exitBannerAdId: String = RemoteValues.string("exit_banner_ad_id")

    /**
     * layoutVariant reads exit_native_layout, so it belongs with the exit ad values above, not
     * with a general layout setting.
     */
    @JvmField
    var layoutVariant: Int = RemoteValues.int("exit_native_layout")

    @JvmField
    var nativeCtaColor: String = RemoteValues.string("exit_native_cta_color")

    /**
     * The key read here is home_banner_enabled, whatever the field name suggests; change the key,
     * not the name, to change what it reflects.
     */
    @JvmField
    var isConnectivityCheckEnabled: Boolean = RemoteValues.bool("home_banner_enabled")

    @JvmField
    var isInterstitialEnabled: Boolean = RemoteValues.bool("who_is_using_interstitial")

    @JvmField
    var mapInterstitialEnabled: Boolean = RemoteValues.bool("map_interstitial")

    @JvmField
    var showInterstitial: Boolean = RemoteValues.bool("home_interstitial")

    @JvmField
    var premiumIconConfig: Int = RemoteValues.int("premium_icon")

    @JvmField
    var featureSkipEnabled: Boolean = RemoteValues.bool("feature_skip_interstitial")

    @JvmField
    var fullScreenEnabled: Boolean = RemoteValues.bool("ob_full_native")

    /**
     * adSizeSecond with adIdSecond and adSizeThird with adIdThird are read as two pairs from the
     * feature_two and feature_three keys, while adColorHex comes from one feature_native_cta_color
     * key.
     */
    @JvmField
    var adSizeSecond: Int = RemoteValues.int("feature_two_native_type")

    @JvmField
    var adIdSecond: String = RemoteValues.string("feature_two_native_id")

    @JvmField
    var adSizeThird: Int = RemoteValues.int("feature_three_native_type")

    @JvmField
    var adIdThird: String = RemoteValues.string("feature_three_native_id")

    @JvmField
    var adColorHex: String = RemoteValues.string("feature_native_cta_color")

    @JvmField
    var nativeAdSlot: Int = RemoteValues.int("ping_native_slot")

    @JvmField
    var nativeAdStyle: Int = RemoteValues.int("ping_native_type")

    @JvmField
    var nativeAdStars: Boolean = RemoteValues.bool("ping_native_stars")

    @JvmField
    var nativeAdButtonColor: String = RemoteValues.string("ping_native_cta_color")

    @JvmField
    var nativeAdType: Int = RemoteValues.int("tools_native_type")

    @JvmField
    var nativeAdPlacement: Int = RemoteValues.int("apps_usage_native_slot")

    @JvmField
    var nativeAdLeafElementId: String = RemoteValues.string("apps_usage_native_id")

    @JvmField
    var nativeAdButtonTextColor: String = RemoteValues.string("apps_usage_native_cta_color")

    @JvmField
    var nativeAdFlag: Boolean = RemoteValues.bool("generate_password_native")

    @JvmField
    var adButtonColor: String = RemoteValues.string("generate_password_native_cta_color")

    @JvmField
    var showLanguageScreen: Boolean = RemoteValues.bool("show_language_screen")

    @JvmField
    var showMissTrialDialog: Boolean = RemoteValues.bool("show_miss_trial_dialog")

    /**
     * premiumCloseMode is the last field declared and is reread last in refresh().
     */
    @JvmField
    var premiumCloseMode: Int = RemoteValues.int("premium_close_mode")

    /** Reads the values again, after a Remote Config fetch has activated new ones. */
    @JvmStatic
    fun refresh() {
        // Each line rereads one field, using the same key as its declaration, and no line depends
        // on another, so the order does not matter. A new field must be added both here and above,
        // or it keeps its first-read value.
        splashAdType = RemoteValues.int("splash_ad_type")
        interstitialAdId = RemoteValues.string("interstitial_ad_id")
        skipAdEnabled = RemoteValues.bool("skip_ad_enabled")
        skipAdConfig = RemoteValues.int("skip_ad_config")
        bannerAdId = RemoteValues.string("banner_ad_id")
        exitAdType = RemoteValues.int("exit_ad_type")
        exitBannerAdId = RemoteValues.string("exit_banner_ad_id")
        layoutVariant = RemoteValues.int("exit_native_layout")
        nativeCtaColor = RemoteValues.string("exit_native_cta_color")
        isConnectivityCheckEnabled = RemoteValues.bool("home_banner_enabled")
        isInterstitialEnabled = RemoteValues.bool("who_is_using_interstitial")
        mapInterstitialEnabled = RemoteValues.bool("map_interstitial")
        showInterstitial = RemoteValues.bool("home_interstitial")
        premiumIconConfig = RemoteValues.int("premium_icon")
        featureSkipEnabled = RemoteValues.bool("feature_skip_interstitial")
        fullScreenEnabled = RemoteValues.bool("ob_full_native")
        adSizeSecond = RemoteValues.int("feature_two_native_type")
        adIdSecond = RemoteValues.string("feature_two_native_id")
        adSizeThird = RemoteValues.int("feature_three_native_type")
        adIdThird = RemoteValues.string("feature_three_native_id")
        adColorHex = RemoteValues.string("feature_native_cta_color")
        nativeAdSlot = RemoteValues.int("ping_native_slot")
        nativeAdStyle = RemoteValues.int("ping_native_type")
        nativeAdStars = RemoteValues.bool("ping_native_stars")
        nativeAdButtonColor = RemoteValues.string("ping_native_cta_color")
        nativeAdType = RemoteValues.int("tools_native_type")
        nativeAdPlacement = RemoteValues.int("apps_usage_native_slot")
        nativeAdLeafElementId = RemoteValues.string("apps_usage_native_id")
        nativeAdButtonTextColor = RemoteValues.string("apps_usage_native_cta_color")
        nativeAdFlag = RemoteValues.bool("generate_password_native")
        adButtonColor = RemoteValues.string("generate_password_native_cta_color")
        showLanguageScreen = RemoteValues.bool("show_language_screen")
        showMissTrialDialog = RemoteValues.bool("show_miss_trial_dialog")
        // After this line, every field holds the values active at the time of the call.
        premiumCloseMode = RemoteValues.int("premium_close_mode")
    }
}
