/*
 * Node of a singly linked list of runnables, each paired with the executor that runs it; EMPTY has
 * both fields null.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class PendingTask {
    public static final PendingTask EMPTY = new PendingTask();
    public PendingTask next;
    public final Executor executor;
    public final Runnable task;

    public PendingTask() {
        this.task = null;
        this.executor = null;
    }

    public PendingTask(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
