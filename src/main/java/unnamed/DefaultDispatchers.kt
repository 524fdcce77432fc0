package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * kotlinx.coroutines dispatchers: background and instance are Dispatchers.Default, io is
 * Dispatchers.IO.
 */
object DefaultDispatchers {
    @JvmField
    val instance: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val background: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO
}
