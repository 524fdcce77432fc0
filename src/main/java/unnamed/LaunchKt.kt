package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random

/**
 * kotlinx.coroutines launch (also with a trailing block), and the Remote Config values of the
 * onboarding, devices and premium screens.
 */
object LaunchKt {
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int = 0
    ): Job = scope.launch(context ?: EmptyCoroutineContext, block = block)

    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(block = block)

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    @JvmField
    val random: Random = Random.Default

    @JvmStatic
    val featureNativeAdType: Int get() = RemoteValues.int("feature_one_native_type")

    @JvmStatic
    val nativeAdSessionId: String get() = RemoteValues.string("feature_one_native_id")

    @JvmStatic
    val nativeAdBgColor: String get() = RemoteValues.string("feature_native_cta_color")

    @JvmStatic
    val fullNativeOnboardingEnabled: Boolean get() = RemoteValues.bool("ob_full_native")

    @JvmStatic
    val firstTimeFlowType: Int get() = RemoteValues.int("first_time_flow_type")

    @JvmStatic
    val firstTimeFlowEnabled: Boolean get() = RemoteValues.bool("first_time_flow_enabled")

    @JvmStatic
    val firstTimeFlowValue: Int get() = RemoteValues.int("first_time_flow_premium")

    @JvmStatic
    val premiumCardConfig: Int get() = RemoteValues.int("settings_premium_card")

    @JvmStatic
    val nativeAdVariant: Int get() = RemoteValues.int("devices_native_type")

    @JvmStatic
    val nativeAdButtonColor: String get() = RemoteValues.string("devices_native_cta_color")

    @JvmStatic
    val enabledValue: Int get() = RemoteValues.int("zippo_premium_mode_logged_in")

    @JvmStatic
    val disabledValue: Int get() = RemoteValues.int("zippo_premium_mode")
}
