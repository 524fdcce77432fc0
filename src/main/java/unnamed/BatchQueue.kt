/*
 * Buffers items under writeMutex and delivers them to onBatch in batches from one loop that the
 * constructor launches in the given scope. The loop flushes when enqueue signals that minBatchSize
 * is reached, or after intervalMillis passes with no signal; flushMutex keeps deliveries one at a
 * time.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import java.util.ArrayList

class BatchQueue(
    scope: CoroutineScope,
    val maxBatchSize: Int,
    val minBatchSize: Int,
    val intervalMillis: Long,
    val onBatch: suspend (List<Any>) -> Unit
) {
    val buffer = ArrayList<Any>()
    val writeMutex = Mutex()
    val flushMutex = Mutex()

    /**
     * The channel is conflated, so several signals sent before the loop receives collapse into a
     * single wake-up.
     */
    val channel = Channel<Unit>(Channel.CONFLATED)

    init {
        scope.launch {
            while (isActive) {
                // Wait for a flush request or until the interval elapses
                withTimeoutOrNull(intervalMillis) { channel.receive() }
                try { flushBatch() } catch (e: Exception) { }
            }
        }
    }

    suspend fun enqueue(item: QueueItem) {
        var requestFlush = false

        writeMutex.withLock {
            if (buffer.size >= maxBatchSize) {
                // Buffer is full: the new item is dropped
                return
            }

            buffer += item

            if (buffer.size >= minBatchSize) {
                requestFlush = true
            }
        }

        if (requestFlush) {
            // The signal is sent after the lock is released; trySend on a conflated channel does
            // not suspend.
            channel.trySend(Unit)
        }
    }

    suspend fun flushBatch() {
        flushMutex.withLock {
            // The buffer is copied and cleared under writeMutex, so enqueue waits only for this
            // swap and not for onBatch.
            val batchToSend = writeMutex.withLock {
                if (buffer.isEmpty()) emptyList()
                else {
                    val copy = buffer.toList()
                    buffer.clear()
                    copy
                }
            }

            if (batchToSend.isNotEmpty()) {
                onBatch(batchToSend)
            }
        }
    }
}
