/*
 * Saves the given thread and throwable as a fatal report through the crash handler's saver, and
 * ignores its own argument.
 */
package unnamed

class UncaughtExceptionCoroutine(
    val crashHandler: CrashHandler2,
    val currentThread: Thread,
    val throwable: Throwable,
) : suspend (Any?) -> Unit {

    override suspend operator fun invoke(value: Any?) {
        val crashSaver = crashHandler.saverHolder as CrashSaver
        crashSaver.save(currentThread, throwable, FatalLevel.FATAL, true)
    }
}
