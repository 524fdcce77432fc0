/*
 * Runs one of three suspend steps on a jo0 receiver, chosen by DataWorkerLambda's caseId, which
 * ignores the input argument. Case 0 increments the collectors. Case 1 waits for the active
 * workers to complete, then collects the single writer's conflated updates. Case 2 returns an
 * already resolved state, or else reads and returns the current data.
 */
package unnamed

import kotlinx.coroutines.flow.buffer

suspend fun jo0.runWorkerCase0() {
    incrementCollectors()
}

suspend fun jo0.runWorkerCase1() {
    (activeWorkers.completion as Awaitable).await()
    // A capacity of -1 conflates the update notifications
    singleWriter().updates().buffer(-1).collect(ProgressCollector(0, this))
}

suspend fun jo0.runWorkerCase2(): Any? {
    // An already resolved state is handed back without reading again
    if (corruptionHandler.currentState() is EmptyValueA) {
        return corruptionHandler.currentState()
    }

    try {
        readAndInitialize()
    } catch (e: Throwable) {
        // Any failure while reading is returned as a value with code -1 rather than thrown.
        return FailureValue(-1, e)
    }

    return readCurrentData(false)
}

class DataWorkerLambda(
    @JvmField val receiver: jo0,
    @JvmField val caseId: Int,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(input: Any?): Any? {
        return when (caseId) {
            0 -> receiver.runWorkerCase0()
            1 -> receiver.runWorkerCase1()
            else -> receiver.runWorkerCase2()
        }
    }
}
