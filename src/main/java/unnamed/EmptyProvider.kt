/*
 * Provider that answers each Request with Size.EMPTY; its equality and hash rest on Size.EMPTY
 * alone.
 */
package unnamed

class EmptyProvider : Provider<Size> {
    override fun provide(c: Request): Size = Size.EMPTY

    override fun equals(obj: Any?): Boolean =
        this === obj || obj is EmptyProvider && Size.EMPTY == Size.EMPTY

    override fun hashCode(): Int = Size.EMPTY.hashCode()
}
