package unnamed

/**
 * Implements [CrashReporter] by saving crash/non-fatal reports as log records.
 *
 * @param logCollector - The log collector the records are saved through
 * @param logReceiverManager - The log receiver manager
 */
class LogCrashReporter(
    val logCollector: LogCollector,
    val logReceiverManager: LogReceiverManager,
) : CrashReporter {

    /**
     * Save a crash or non-fatal report as a log record.
     * @param report - The crash info
     * @param level - Level of the saved record
     * @param isFatal - Whether this is an uncaught exception
     */
    override fun saveReport(
        report: CrashInfo,
        level: LogLevel2,
        isFatal: Boolean,
    ) {
        val reportType = if (isFatal) "crash report" else "non-fatal report"
        val exceptionType = report.exceptionType
        val message = report.message
        Logging.log(
            LogPriority.INFO,
            "LogCrashReporter: saving $reportType for $exceptionType",
            null,
        )

        val stackTrace = report.stackTrace
        val threadName = report.threadName

        // A blank message falls back to the exception type, so the record body is blank only if
        // the type is too.
        val safeMessage = message.ifBlank { exceptionType }

        // The attributes keep the raw message, even when it is blank.
        val event =
            LogRecord(
                level,
                safeMessage,
                mapOf(
                    "exception.message" to message,
                    "exception.stacktrace" to stackTrace,
                    "exception.type" to exceptionType,
                    "ossdk.exception.thread.name" to threadName,
                ),
                mapOf(
                    "ossdk.crash.fatal" to isFatal,
                ),
            )

        // Blocks the calling thread until the save task finishes.
        try {
            // Save log and WAIT for it to be sent
            CommonUtils.runBlockingTask(SaveReportTask(this, event, null))
            Logging.log(LogPriority.INFO, "LogCrashReporter: $reportType saved and flushed", null)
        } catch (e: Exception) {
            Logging.log(LogPriority.ERROR, "LogCrashReporter: failed to save $reportType: ${e.message}", null)
            // The failure is logged and then rethrown, so the caller still sees it.
            throw (e)
        }
    }

    companion object
}
