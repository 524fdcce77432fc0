package unnamed

import kotlin.jvm.internal.Ref

class DistinctCollector(
    flow: DistinctFlow,
    val last: Ref.ObjectRef<Any?>,
    val downstream: ValueCollector
) : ValueCollector {

    override suspend fun emit(value: Any?) {
        val previous = last.element
        // Skip values equal to the previous one once something has been emitted
        if (previous !== FlowMarkers.uninitialized && previous == value) {
            return
        }
        // last is shared by reference, so the previous value persists across emissions.
        last.element = value
        downstream.emit(value)
    }
}
