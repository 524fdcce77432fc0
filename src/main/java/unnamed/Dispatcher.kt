/*
 * Schedules asynchronous HTTP calls under a global limit and a per-host limit, and keeps a list of
 * running synchronous calls. finish does all the scheduling. Under the dispatcher's lock it
 * retires a finished call, queues a new one and moves ready calls into the running set. Outside
 * the lock it then hands each promoted call to the executor. Calls for the same host share one
 * counter, so the per-host limit counts them together. When the executor is shut down, each ready
 * call is failed instead of started.
 */
package unnamed

import java.io.InterruptedIOException
import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

public class Dispatcher() {
    /**
     * Stays null until it is passed to the second constructor or created lazily by
     * executorService().
     */
    var executorService: ExecutorService? = null

    var maxRequests: Int = 64
    var maxRequestsPerHost: Int = 5
    /**
     * Calls waiting for a free slot, in arrival order; promotion scans them from front to back.
     */
    val readyAsyncCalls: ArrayDeque<QueuedCall> = ArrayDeque<QueuedCall>()
    val runningAsyncCalls: ArrayDeque<QueuedCall> = ArrayDeque<QueuedCall>()
    val runningSyncCalls: ArrayDeque<HttpCall> = ArrayDeque<HttpCall>()

    public constructor(executorService: ExecutorService) : this() {
        this.executorService = executorService
    }

    @Synchronized
    fun executorService(): ExecutorService {
        var c = executorService
        if (c == null) {
            // No core threads and a SynchronousQueue: each task goes straight to a thread, a new
            // thread is made when none is idle, and idle threads end after 60 seconds.
            c = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
                SynchronousQueue(),
                NamedThreadFactory(1, TimeZoneHolder.clientName + " Dispatcher", false))
            executorService = c
        }
        return c
    }

    /**
     * Checks running calls before ready ones and returns the first call whose request host matches
     * exactly, or null.
     */
    fun findExistingCall(host: String): QueuedCall? {
        val iterator = runningAsyncCalls.iterator()
        while (iterator.hasNext()) {
            val ob = iterator.next()
            if (ob.call.request.url.host == host) return ob
        }
        val iterator1 = readyAsyncCalls.iterator()
        while (iterator1.hasNext()) {
            val ob2 = iterator1.next()
            if (ob2.call.request.url.host == host) return ob2
        }
        return null
    }

    companion object {
        // Enqueues or retires calls, then starts the ready calls that fit the limits.
        fun finish(fz: Dispatcher, ob: QueuedCall? = null, rb: HttpCall? = null, ob1: QueuedCall? = null) {
            val timeZone = TimeZoneHolder.timeZone
            val shutdown = fz.executorService().isShutdown
            // This is the same monitor as the synchronized executorService(), so the queues and
            // the lazily created executor change under one lock.
            val dl1: CallBatch = synchronized(fz) {
                if (rb != null && !fz.runningSyncCalls.remove(rb)) {
                    throw IllegalStateException("Call wasn't in-flight!")
                }
                if (ob1 != null) {
                    ob1.callsPerHost.decrementAndGet()
                    if (!fz.runningAsyncCalls.remove(ob1)) {
                        throw IllegalStateException("Call wasn't in-flight!")
                    }
                }
                if (ob != null) {
                    fz.readyAsyncCalls.add(ob)
                    // ob is already in the ready queue, so if no other call has the same host the
                    // lookup returns ob itself and the assignment changes nothing; otherwise ob
                    // joins the other call's counter.
                    val ob2 = fz.findExistingCall(ob.call.request.url.host)
                    if (ob2 != null) {
                        ob.callsPerHost = ob2.callsPerHost
                    }
                }
                if (rb != null || ob1 != null) {
                    if (shutdown || fz.runningAsyncCalls.isEmpty()) {
                        fz.runningSyncCalls.isEmpty()
                    }
                }
                if (!shutdown) {
                    val list = ArrayList<QueuedCall>()
                    val iterator = fz.readyAsyncCalls.iterator()
                    while (iterator.hasNext()) {
                        val ob2 = iterator.next()
                        // Example with limits 64 and 5: a call whose host counter is already 5
                        // stays queued and the scan moves on, but once 64 calls are running the
                        // scan stops.
                        if (fz.runningAsyncCalls.size >= fz.maxRequests) break
                        if (ob2.callsPerHost.get() >= fz.maxRequestsPerHost) continue
                        iterator.remove()
                        ob2.callsPerHost.incrementAndGet()
                        list.add(ob2)
                        fz.runningAsyncCalls.add(ob2)
                    }
                    CallBatch(list)
                } else {
                    // On shutdown the whole ready queue is drained, and none of these calls is
                    // marked running.
                    val list = fz.readyAsyncCalls.toList()
                    fz.readyAsyncCalls.clear()
                    CallBatch(list)
                }
            }
            val obox = dl1.calls
            val size = obox.size
            for (i1 in 0 until size) {
                val ob2 = obox[i1] as QueuedCall
                if (ob2 != ob) {
                    val c1 = ob2.call
                }
                if (shutdown) {
                    val e = InterruptedIOException("executor rejected")
                    e.initCause(null as Throwable?)
                    val c2 = ob2.call
                    c2.noteFailure(e)
                    ob2.callback.onFailure(c2, e)
                } else {
                    val executor = fz.executorService()
                    val c3 = ob2.call
                    // A rejected call was already counted as running, so after its failure
                    // callback it is retired through finish; any other throwable retires the call
                    // the same way and is then rethrown.
                    try {
                        try {
                            executor.execute(ob2)
                            continue
                        } catch (ex: RejectedExecutionException) {
                            val e = InterruptedIOException("executor rejected")
                            e.initCause(ex)
                            val c5 = ob2.call
                            c5.noteFailure(e)
                            ob2.callback.onFailure(c5, e)
                        }
                    } catch (e: Throwable) {
                        val a1 = c3.client.dispatcher
                        finish(a1, null, null, ob2)
                        throw e
                    }
                    val a1 = c3.client.dispatcher
                    finish(a1, null, null, ob2)
                }
            }
        }
    }
}
