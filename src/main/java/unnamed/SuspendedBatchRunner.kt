/*
 * Runs pending handlers against a batch context seeded with the host's current versioned value. It
 * then marks the batch committed while the lock store is held. It returns the final value together
 * with its hash and the host mutex's version.
 */
package unnamed

import kotlin.jvm.internal.Ref

class SuspendedBatchRunner(
    private val host: DataStoreImpl,
    private val hooks: SuspendSource
) : suspend () -> SuccessValue<Any?> {
    override suspend fun invoke(): SuccessValue<Any?> {
        val latches = FileLockStore()
        val committed = Ref.BooleanRef()
        val current = Ref.ObjectRef<Any?>()
        // current is shared with the context, and whatever it holds after the handlers have run is
        // the value returned.
        current.element = host.readVersioned(true).value
        val context: BatchContext<Any?> = BatchContext(latches, committed, current, host)

        // Pending handlers run once against the context and are then cleared.
        (hooks.handlers as List<*>?)?.forEach { handler ->
            (handler as suspend (BatchContext<Any?>) -> Any?).invoke(context)
        }
        hooks.handlers = null

        latches.acquire()
        try {
            // The committed flag is set while the latches are held. release sits in finally, so
            // the lock is freed even if this step throws.
            committed.element = true
        } finally {
            latches.release(null)
        }

        val last = current.element
        // A null final value gives a hash of 0.
        val hash = last?.hashCode() ?: 0
        val version = host.getMutex().getVersion()
        return SuccessValue(hash, version, last)
    }
}
