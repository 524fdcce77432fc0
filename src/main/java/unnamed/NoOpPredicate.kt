/*
 * A log level predicate that rejects every level by always returning false.
 */
package unnamed

object NoOpPredicate : (LogLevel) -> Boolean {
    override fun invoke(logLevel: LogLevel) = false
}
