/*
 * Returns a new active CompletableJob on each call, with no parent.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/**
 * A coroutine Job.
 */
object IntHash {
    @JvmStatic
    fun create(): CompletableJob = Job()
}
