/*
 * Offers three interchangeable wrappers over Kotlin's lazy, which by default synchronizes its
 * first initialization, and two names for handing a Runnable to one shared cached thread pool.
 */
package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Lazy values (kotlin lazy) and a shared background thread pool for one-off work.
 */
object BackgroundExecutor {
    /**
     * A cached pool reuses idle threads and starts new ones when none is free, with no upper
     * limit; nothing here shuts it down.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> lazyOf(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }

    @JvmStatic
    fun run(task: Runnable) {
        executor.execute(task)
    }
}
