package unnamed;

public final class SuspendContinuation extends ContinuationFrame {
    public Object savedValue;
    public Object result;
    public int label;
    public final SuspendingTask owner;

    public SuspendContinuation(SuspendingTask owner, ContinuationFrame cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the frame as resumed for the suspending call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters execute with this frame, so execution continues from the saved label.
        return this.owner.execute(null, this);
    }

}
