/*
 * Three inline suspend helpers share the name transform and are kept apart on the JVM by @JvmName:
 * one runs a step and then sets its result's flag, one runs a step on a fresh copy, and one just
 * invokes a scope block.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

@JvmName("transformWithFlag")
suspend inline fun transform(
    i: FlowState,
    crossinline invoke: suspend (FlowState) -> FlowState
): FlowState {
    val s = invoke(i)
    // The cast throws if flag holds anything other than an AtomicBoolean.
    val flag = s.flagHolder.flag as AtomicBoolean
    flag.set(true)
    return s
}

@JvmName("transformWithCopy")
inline suspend fun transform(
    flow: FlowState,
    crossinline transform: suspend (FlowState) -> Unit
) = run {
    val result = FlowState(flow.asMap().toMutableMap(), false)
    transform(result)
    result
}

@JvmName("transformInScope")
inline suspend fun transform(
    i: CoroutineScope,
    crossinline invoke: suspend (CoroutineScope) -> Unit
) {
    invoke(i)
}
