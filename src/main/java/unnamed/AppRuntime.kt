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

    @JvmStatic
    val defaultPlanCode: Int get() = RemoteValues.int("premium_plan")

    @JvmStatic
    val alternatePlanCode: Int get() = RemoteValues.int("premium_plan_alternate")
}
