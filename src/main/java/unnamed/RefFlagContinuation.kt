/*
 * Continuation state for a suspending call on NotificationRecordRepository, holding a flag, the
 * last result and status bits, and re-entering owner.a with itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class RefFlagContinuation(
    val owner: NotificationRecordRepository,
    cg: Continuation<Any?>?,
) : ContinuationImpl(cg) {
    var flag: Ref.BooleanRef? = null
    var result: Any? = null
    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit while keeping the lower bits, so 1 becomes 0x80000001.
        resultFlags = resultFlags or Int.MIN_VALUE
        return owner.a(null, this)
    }
}
