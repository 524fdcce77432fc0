/*
 * Pairs a Runnable with the Executor to run it on; the mutable next field chains tasks into a
 * list, and EMPTY holds neither.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public static final ExecutorTask EMPTY = new ExecutorTask(null, null);
    public final Executor executor;
    public ExecutorTask next;
    public final Runnable runnable;

    public ExecutorTask(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
