package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * kotlinx.coroutines launch, and the Remote Config plan codes of the paywalls.
 */
object AppRuntime {
    @JvmStatic
    @JvmOverloads
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int = 0
    ): Job = scope.launch(context ?: EmptyCoroutineContext, block = block)

    @JvmField
    var defaultPlanCode: Int = RemoteValues.int("premium_plan")

    @JvmField
    var alternatePlanCode: Int = RemoteValues.int("premium_plan_alternate")

    /** Reads the values again, after a Remote Config fetch has activated new ones. */
    @JvmStatic
    fun refresh() {
        defaultPlanCode = RemoteValues.int("premium_plan")
        alternatePlanCode = RemoteValues.int("premium_plan_alternate")
    }
}
