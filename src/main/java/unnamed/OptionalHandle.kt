/*
 * Holds an optional LogLevel with a flag that defaults to true only when a LogLevel is given.
 */
package unnamed

class OptionalHandle(
    val handle: LogLevel? = null,
    val enabled: Boolean = (handle != null)
) {
}
