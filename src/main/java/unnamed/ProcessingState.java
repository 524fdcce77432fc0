/*
 * Holds the mutable state of a suspended task, namely a counter, a step, three flags and two
 * ValueHolders, and passes 2 with the continuation to SuspendTask.
 */
package unnamed;

public final class ProcessingState extends SuspendTask {
    public int count;
    public boolean done;
    public int step;
    public final ValueHolder buffer = new ValueHolder(4);
    public final ValueHolder queue = new ValueHolder(CoroutineScopes.initialValue);
    public boolean running;

    public ProcessingState(TaskContinuation continuation) {
        super(2, continuation);
    }
}
