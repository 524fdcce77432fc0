/*
 * Forwards EmitMode.START downstream once, on the first positive count; the shared started flag
 * blocks every later emission, and a value that is not a Number throws.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FirstEmitCollector(
    private val started: Ref.BooleanRef,
    private val downstream: Emitter<Any?>
) : Emitter<Any?> {

    override suspend fun emit(value: Any?) {
        emitOnce((value as Number).toInt())
    }

    private suspend fun emitOnce(req: Int) {
        if (req <= 0) return
        if (started.element) return
        started.element = true
        downstream.emit(EmitMode.START)
    }
}
