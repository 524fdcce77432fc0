package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A coroutine Job, and an empty list state (MutableStateFlow).
 */
object IntHash {
    @JvmStatic
    fun create(): CompletableJob = Job()

    @JvmStatic
    fun <T> createListState(): MutableStateFlow<List<T>> = MutableStateFlow(emptyList())
}
