package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The IO dispatcher (kotlinx.coroutines Dispatchers.IO) under the names the callers use.
 */
class IoDispatcher {
    companion object {
        @JvmField
        val instance: CoroutineDispatcher = Dispatchers.IO

        @JvmField
        val INSTANCE: CoroutineDispatcher = Dispatchers.IO
    }
}
