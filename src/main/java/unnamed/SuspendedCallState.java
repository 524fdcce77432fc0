/*
 * Continuation that stores the resumed result and re-enters SuspendCallTarget.call with itself,
 * passing null for the other two arguments.
 */
package unnamed;

public final class SuspendedCallState
extends ContinuationImpl {
    public Object result;
    public final SuspendCallTarget owner;
    public int label;

    public SuspendedCallState(SuspendCallTarget target, Continuation2 continuation2) {
        super(continuation2);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The top bit of label is set before call is re-entered with this object, so call can tell
        // this resumption apart from a first call.
        this.label |= Integer.MIN_VALUE;
        SuspendCallTarget target = this.owner;
        return target.call(null, null, this);
    }
}
