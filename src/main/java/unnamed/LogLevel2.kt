package unnamed

/**
 * Represents a log record's severity.
 *
 * @param severityNumber the severity number, a normalized log level number
 * @param severityText the severity text, a human-readable representation of the log level
 */
enum class LogLevel2(val severityNumber: Int, val severityText: String) {
    /**
     * Numbers rise with severity in steps of 4, so comparing them orders TRACE through FATAL.
     */
    TRACE(1, "TRACE"),
    DEBUG(5, "DEBUG"),
    INFO(9, "INFO"),
    WARN(13, "WARN"),
    ERROR(17, "ERROR"),
    FATAL(21, "FATAL");

    companion object
}
