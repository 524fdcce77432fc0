/*
 * A coroutine block that builds a StateSnapshot, passes it with one flag to owner.update, and
 * returns what update returns. mode 0 and any other mode differ in how the two flags are placed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendAsyncAction(
    private val mode: Int,
    private val owner: StateFlowHolder,
    private val tryRefresh: Boolean,
    private val forceRefresh: Boolean,
    private val action: Function1<Any?, Any?>
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (mode) {
            0 -> {
                // A refresh is asked for only when tryRefresh is set and the owner is not ready or
                // not valid. For example, a ready and valid owner gives false even with tryRefresh
                // true.
                val shouldRefresh = (!owner.isReady() || !owner.isValid()) && tryRefresh
                val retry = StateSnapshot(shouldRefresh, forceRefresh, owner, null, action, 0)
                owner.update(forceRefresh, retry)
            }

            else -> {
                // Here the flags swap roles. forceRefresh goes first into the snapshot and
                // tryRefresh goes to update, and the snapshot's last argument is 1 instead of 0.
                val retry = StateSnapshot(forceRefresh, tryRefresh, owner, null, action, 1)
                owner.update(tryRefresh, retry)
            }
        }
    }
}
