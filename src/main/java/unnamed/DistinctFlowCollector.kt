package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps dropping values while the predicate holds, then forwards everything from the first value
 * that fails it onward.
 */
class DistinctFlowCollector(
    private val isFirst: Ref.BooleanRef,
    private val downstream: FlowCollector<Object?>,
    private val predicate: suspend (Object?) -> Boolean
) : FlowCollector<Object?> {
    // Values are dropped while the predicate holds; once it fails, every later value is forwarded.
    override suspend fun emit(value: Object?) {
        if (isFirst.element) {
            downstream.emit(value)
        } else if (!predicate(value)) {
            // The flag is set before emitting, so later values skip the predicate even if this
            // emit suspends or throws.
            isFirst.element = true
            downstream.emit(value)
        }
    }
}
