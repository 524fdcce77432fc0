/*
 * Continuation for delegate.perform: invokeSuspend stores the incoming result, marks label and
 * re-enters perform with this object.
 */
package unnamed;

public final class SuspendDelegateContinuation extends ContinuationImpl {
    public SuspendingAction pendingCall;
    public Object result;

    public int label;
    public final SuspendingAction delegate;

    public SuspendDelegateContinuation(SuspendingAction action, Continuation2<? super SuspendDelegateContinuation> completion) {
        super(completion);
        this.delegate = action;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so the state number held in the lower bits of label
        // survives.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.perform(this);
    }
}
