/*
 * Reloads the controller's store, queues one scan request per stored entry in reverse order,
 * signals a change, then starts processing.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ReversedListPublisher(val scanController: ScanController) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(scanController) {
            store.refresh()
            store.entries().reversed().forEach {
                enqueue(ScanController.ScanRequest(it, locationManager = locationManager), isInPestaurant = false, fromScanningService = false, 0)
            }
            // Posted once, after every entry is queued and before process runs.
            changes.post(Unit)
            process()
        }
    }
}
