/*
 * Closeable with a dispatch method for log records. close calls shutdown and joins its ResultCode
 * for up to 10 seconds. By default, shutdown returns ResultCode.COMPLETED and does no other work.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;

public interface ShutdownCloseable extends Closeable {

    @Override // java.io.Closeable, java.lang.AutoCloseable
    default void close() {
        ResultCode shutdown = shutdown();
        shutdown.join(10L, TimeUnit.SECONDS);
    }

    default ResultCode shutdown() {
        return defaultShutdownResult();
    }

    default ResultCode defaultShutdownResult() {
        return ResultCode.COMPLETED;
    }

    void dispatch(ProcessingContext context, MutableLogRecord record);
}
