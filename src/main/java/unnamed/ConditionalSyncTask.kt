/*
 * A null token syncs with no count; a token unlike lastToken, unless paused, cancels the timer and
 * syncs with retryCount; an unchanged token awaits idle.
 */
package unnamed

class ConditionalSyncTask(
    private val token: String?,
    private val manager: SyncManager,
) {
    suspend fun run() {
        if (token == null) {
            manager.performSync(null)
        } else if (token != manager.lastToken) {
            if (manager.paused) return
            manager.timer?.cancel()
            manager.performSync(manager.retryCount)
        } else {
            manager.awaitIdle()
        }
    }
}
