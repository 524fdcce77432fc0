package unnamed

/**
 * A lazy value (kotlin lazy) built by the given initializer on first use.
 */
object LazyFactory {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
