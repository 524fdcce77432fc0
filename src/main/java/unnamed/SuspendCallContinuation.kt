package unnamed

import java.io.Serializable
import kotlin.jvm.internal.Ref

// Continuation that carries the suspended state of VersionedStore.readVersioned.
class SuspendCallContinuation(
    val owner: VersionedStore,
    completion: ContinuationFrame?
) : ContinuationFrame(completion) {
    var flag: Boolean = false
    var result: Any? = null
    var ref: Ref.ObjectRef<*>? = null
    var savedState: Serializable? = null
    var pendingLabel: Int = 0
    var resultValue: Any? = null
    var suspendFlags: Int = 0

    override fun invokeSuspend(resultValue: Any?): Any? {
        this.resultValue = resultValue
        // Sign bit marks a resumed call so the state machine reuses this continuation.
        this.suspendFlags = this.suspendFlags or Int.MIN_VALUE
        // Passes this continuation back into readVersioned so it resumes from its saved label. The
        // first argument is always false on resume.
        return owner.readVersioned(false, this)
    }
}
