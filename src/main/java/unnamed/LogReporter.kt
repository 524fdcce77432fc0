/*
 * Sends the level name, tag and the error's class name, message and formatted stack trace to
 * LoggerModule, all three null without an error; any failure goes to Logcat instead.
 */
package unnamed

import android.util.Log

class LogReporter(
    private val sink: ExtendedSource,
    private val level: LogLevel,
    private val tag: String,
    private val error: Throwable?,
) {
    suspend fun run() {
        try {
            val d2 = error?.javaClass?.name ?: null
            val message = error?.message ?: null
            val stackTrace = error?.let { ThrowableFormatter.format(it) }
            LoggerModule.log(sink, level.name, tag, d2, message, stackTrace)
        } catch (e: Throwable) {
            Log.e("OneSignal", "Failed to log to logger module: " + e.message, e)
        }
    }
}
