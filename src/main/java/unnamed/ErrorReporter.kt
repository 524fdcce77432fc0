package unnamed

/**
 * Fails a view binding whose required view is missing, as generated bindings do
 * (NullPointerException with the message).
 */
object ErrorReporter {
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun report(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun reportError(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun raise(message: String): Nothing = throw NullPointerException(message)
}
