package unnamed

/**
 * Fails a view binding whose required view is missing (NullPointerException with the message).
 */
object ResourceErrorReporter {
    @JvmStatic
    fun report(message: String): Nothing = throw NullPointerException(message)
}
