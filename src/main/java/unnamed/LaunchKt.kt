/*
 * Three Java-callable wrappers over CoroutineScope.launch, plus Remote Config values cached in
 * fields. Each field reads its key once, when the object is first initialized, and refresh reads
 * all twelve again. Readers see the old values until refresh runs.
 */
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
    /**
     * A null context becomes EmptyCoroutineContext, which adds nothing, so the coroutine runs with
     * the scope's own context alone.
     */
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

    /**
     * The given context is merged over the scope's. For example, Dispatchers.IO replaces the
     * scope's dispatcher while the scope's Job stays the parent.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    @JvmField
    val random: Random = Random.Default

    /**
     * Each initializer runs once, when LaunchKt is first touched. The fields keep whatever
     * RemoteValues returned at that moment until refresh assigns them again.
     */
    @JvmField
    var featureNativeAdType: Int = RemoteValues.int("feature_one_native_type")

    @JvmField
    var nativeAdSessionId: String = RemoteValues.string("feature_one_native_id")

    @JvmField
    var nativeAdBgColor: String = RemoteValues.string("feature_native_cta_color")

    @JvmField
    var fullNativeOnboardingEnabled: Boolean = RemoteValues.bool("ob_full_native")

    @JvmField
    var firstTimeFlowType: Int = RemoteValues.int("first_time_flow_type")

    @JvmField
    var firstTimeFlowEnabled: Boolean = RemoteValues.bool("first_time_flow_enabled")

    @JvmField
    var firstTimeFlowValue: Int = RemoteValues.int("first_time_flow_premium")

    @JvmField
    var premiumCardConfig: Int = RemoteValues.int("settings_premium_card")

    @JvmField
    var nativeAdVariant: Int = RemoteValues.int("devices_native_type")

    @JvmField
    var nativeAdButtonColor: String = RemoteValues.string("devices_native_cta_color")

    @JvmField
    var enabledValue: Int = RemoteValues.int("zippo_premium_mode_logged_in")

    @JvmField
    var disabledValue: Int = RemoteValues.int("zippo_premium_mode")

    /** Reads the values again, after a Remote Config fetch has activated new ones. */
    @JvmStatic
    fun refresh() {
        // Keys and fields match the declarations one for one. A field added above needs its line
        // here too, or refresh leaves it at its first value.
        featureNativeAdType = RemoteValues.int("feature_one_native_type")
        nativeAdSessionId = RemoteValues.string("feature_one_native_id")
        nativeAdBgColor = RemoteValues.string("feature_native_cta_color")
        fullNativeOnboardingEnabled = RemoteValues.bool("ob_full_native")
        firstTimeFlowType = RemoteValues.int("first_time_flow_type")
        firstTimeFlowEnabled = RemoteValues.bool("first_time_flow_enabled")
        firstTimeFlowValue = RemoteValues.int("first_time_flow_premium")
        premiumCardConfig = RemoteValues.int("settings_premium_card")
        nativeAdVariant = RemoteValues.int("devices_native_type")
        nativeAdButtonColor = RemoteValues.string("devices_native_cta_color")
        enabledValue = RemoteValues.int("zippo_premium_mode_logged_in")
        disabledValue = RemoteValues.int("zippo_premium_mode")
    }
}
