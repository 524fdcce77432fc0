/*
 * Continuation that runs a two-argument block once, with the stored receiver and itself, then
 * passes back the value it is next resumed with; label moves from 0 to 1 to 2.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ActionCoroutine(
    completion: CoroutineContinuation,
    context: CoroutineContext,
    @JvmField val block: Function2<Any?, Any?, Any?>,
    @JvmField val receiver: CoroutineContinuation
) : ContinuationBase(completion, context) {
    @JvmField
    var label = 0

    // The first resume runs the block, the second hands back its result, any later one fails.
    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label != 0) {
            if (label == 1) {
                this.label = 2
                ResultChecks.throwOnFailure(result)
                return result
            }
            ErrorHelper.illegalState("This coroutine had already completed")
            return null
        }
        this.label = 1
        ResultChecks.throwOnFailure(result)
        // If the block resumes this continuation, the call lands in the label 1 branch and returns
        // that result.
        return block.invoke(receiver, this)
    }
}
