/*
 * Continuation for delegate.await: invokeSuspend saves the result it receives, sets the top bit of
 * label and calls await again with this object.
 */
package unnamed;

public final class StateMachineContinuation extends ContinuationImpl {
    public SuspendingSource pendingCall;
    public Object result;
    public int label;

    public final SuspendingSource delegate;

    public StateMachineContinuation(SuspendingSource source, Continuation2<? super StateMachineContinuation> completion) {
        super(completion);
        this.delegate = source;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets bit 31 and leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.await(this);
    }
}
