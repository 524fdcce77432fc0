package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random

/**
 * kotlinx.coroutines launch in the form the callers use (scope, context or null, block, default
 * mask), and the Remote Config values that the B screens read.
 */
object CoroutineLauncher {
    @JvmStatic
    @JvmOverloads
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int = 0
    ): Job = scope.launch(context ?: EmptyCoroutineContext, block = block)

    @JvmStatic
    @JvmOverloads
    fun launchCoroutine(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int = 0
    ): Job = launch(scope, context, block, mask)

    @JvmStatic
    @JvmOverloads
    fun start(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int = 0
    ): Job = launch(scope, context, block, mask)

    /** Set once MainActivity has started the session's Remote Config fetch. */
    @JvmStatic
    var remoteConfigLoaded: Boolean = false

    /** The source of the random draws that decide whether an optional step is skipped. */
    @JvmField
    val random: Random = Random.Default

    const val AD_ACCENT_COLOR: String = "#1E88E5"

    @JvmStatic
    val splashAdType: Int get() = RemoteValues.int("splash_ad_type")

    @JvmStatic
    val interstitialAdId: String get() = RemoteValues.string("interstitial_ad_id")

    @JvmStatic
    val skipAdEnabled: Boolean get() = RemoteValues.bool("skip_ad_enabled")

    @JvmStatic
    val skipAdConfig: Int get() = RemoteValues.int("skip_ad_config")

    @JvmStatic
    val bannerAdId: String get() = RemoteValues.string("banner_ad_id")

    @JvmStatic
    val exitAdType: Int get() = RemoteValues.int("exit_ad_type")

    @JvmStatic
    val exitBannerAdId: String get() = RemoteValues.string("exit_banner_ad_id")

    @JvmStatic
    val layoutVariant: Int get() = RemoteValues.int("exit_native_layout")

    @JvmStatic
    val nativeCtaColor: String get() = RemoteValues.string("exit_native_cta_color")

    @JvmStatic
    val isConnectivityCheckEnabled: Boolean get() = RemoteValues.bool("home_banner_enabled")

    @JvmStatic
    val isInterstitialEnabled: Boolean get() = RemoteValues.bool("who_is_using_interstitial")

    @JvmStatic
    val mapInterstitialEnabled: Boolean get() = RemoteValues.bool("map_interstitial")

    @JvmStatic
    val showInterstitial: Boolean get() = RemoteValues.bool("home_interstitial")

    @JvmStatic
    val premiumIconConfig: Int get() = RemoteValues.int("premium_icon")

    @JvmStatic
    val featureSkipEnabled: Boolean get() = RemoteValues.bool("feature_skip_interstitial")

    @JvmStatic
    val fullScreenEnabled: Boolean get() = RemoteValues.bool("ob_full_native")

    @JvmStatic
    val adSizeSecond: Int get() = RemoteValues.int("feature_two_native_type")

    @JvmStatic
    val adIdSecond: String get() = RemoteValues.string("feature_two_native_id")

    @JvmStatic
    val adSizeThird: Int get() = RemoteValues.int("feature_three_native_type")

    @JvmStatic
    val adIdThird: String get() = RemoteValues.string("feature_three_native_id")

    @JvmStatic
    val adColorHex: String get() = RemoteValues.string("feature_native_cta_color")

    @JvmStatic
    val nativeAdSlot: Int get() = RemoteValues.int("ping_native_slot")

    @JvmStatic
    val nativeAdStyle: Int get() = RemoteValues.int("ping_native_type")

    @JvmStatic
    val nativeAdStars: Boolean get() = RemoteValues.bool("ping_native_stars")

    @JvmStatic
    val nativeAdButtonColor: String get() = RemoteValues.string("ping_native_cta_color")

    @JvmStatic
    val nativeAdType: Int get() = RemoteValues.int("tools_native_type")

    @JvmStatic
    val nativeAdPlacement: Int get() = RemoteValues.int("apps_usage_native_slot")

    @JvmStatic
    val nativeAdLeafElementId: String get() = RemoteValues.string("apps_usage_native_id")

    @JvmStatic
    val nativeAdButtonTextColor: String get() = RemoteValues.string("apps_usage_native_cta_color")

    @JvmStatic
    val nativeAdFlag: Boolean get() = RemoteValues.bool("generate_password_native")

    @JvmStatic
    val adButtonColor: String get() = RemoteValues.string("generate_password_native_cta_color")

    @JvmStatic
    val showLanguageScreen: Boolean get() = RemoteValues.bool("show_language_screen")

    @JvmStatic
    val showMissTrialDialog: Boolean get() = RemoteValues.bool("show_miss_trial_dialog")

    @JvmStatic
    val premiumCloseMode: Int get() = RemoteValues.int("premium_close_mode")
}
