/*
 * Logs the outcome parameters at debug level, then runs a task on the default dispatcher that
 * saves them into the holder's cache.
 */
package unnamed

class OutcomeEventSaveAction(
    val owner: OutcomeEventsHolder,
    val eventParams: OutcomeParams
) {
    suspend fun save() {
        val cache = owner.cache as OutcomeEventsCache
        Logger2.log(
            LogLevel.DEBUG,
            "OutcomeEventsCache.saveUniqueOutcomeEventParams(eventParams: $eventParams)",
            null
        )
        CoroutineLauncher.runInContext(DefaultDispatcher.dispatcher, SaveUniqueOutcomeParamsTask(eventParams, cache, null))
    }
}
