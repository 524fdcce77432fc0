/*
 * Once the repository signals ready, removes queued operations that have no external ID from both
 * the in-memory queue and the persistent store, then emits on the execute and wake signals. The
 * queue is edited while its own lock is held. The store deletions run after the lock is released,
 * using the IDs gathered inside it.
 */
package unnamed

object OperationRepoCleanup {

    suspend fun removeOperationsWithoutExternalId(repo: PremiumToggleOwner, shouldRemove: Boolean) {
        // With shouldRemove false, this wait and the two emits at the end are all that happens.
        repo.readySignal.await()

        if (shouldRemove) {
            val idsToDelete = mutableListOf<String>()

            synchronized(repo.queue) {
                val toRemoveFromQueue = repo.queue
                    .filter { it.operation.externalId == null }

                // Notify waiters before removing
                toRemoveFromQueue.forEach { it.waiter?.complete(false) }
                // Waiters of the removed operations receive false, so callers awaiting them resume
                // with a failure result.
                repo.queue.removeAll(toRemoveFromQueue)

                // Every LoginOperation still queued has its existingOnesignalId cleared.
                repo.queue.forEach { item ->
                    val operation = item.operation
                    if (operation is LoginOperation && operation.existingOnesignalId != null) {
                        val oldId = operation.existingOnesignalId
                        Logger2.log(
                            LogSeverity.DEBUG,
                            "OperationRepo: cleared existingOnesignalId on LoginUserOperation (was $oldId)",
                            null
                        )
                        operation.existingOnesignalId = null
                    }
                }

                // The total is removed plus remaining: removing 2 of 5 queued operations logs
                // "removed 2 of 5".
                Logger2.log(
                    LogSeverity.DEBUG,
                    "OperationRepo: removeOperationsWithoutExternalId " +
                            "removed ${toRemoveFromQueue.size} of ${toRemoveFromQueue.size + repo.queue.size} operations",
                    null
                )

                // Collect IDs to delete from persistent storage
                idsToDelete += toRemoveFromQueue.map { it.operation.id }
            }

            // One store delete per removed ID, outside the synchronized block.
            idsToDelete.forEach {
                repo.store.deleteById(it)
            }
        }

        // Both events are emitted whether or not anything was removed.
        repo.executeSignal.emit(PremiumToggleOwner.Event(true))
        repo.wakeSignal.emit(PremiumToggleOwner.Event(false))
    }

}
