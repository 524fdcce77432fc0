/*
 * Continuation that stores the value it resumes with and calls owner.execute again, passing
 * itself, so execute can continue from its saved label.
 */
package unnamed;

public final class SuspendResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final Provider3 owner;

    public SuspendResultContinuation(Provider3 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The value is stored before re-entry so execute can read it from this object.
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
