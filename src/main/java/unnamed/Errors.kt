package unnamed

/**
 * Fails a view binding whose required view is missing (NullPointerException with the message).
 */
object Errors {
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)
}
