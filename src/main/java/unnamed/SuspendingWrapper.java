/*
 * Continuation for a suspend call in SuspendDispatcher: on resume it stores the result, sets the
 * top bit of label and calls delegate.dispatch(0, this) again.
 */
package unnamed;

public final class SuspendingWrapper extends ContinuationImpl {
    public final SuspendDispatcher delegate;
    public SuspendDispatcher pending;
    public Object result;
    public int label;

    public SuspendingWrapper(SuspendDispatcher dispatcher, Continuation2<? super SuspendingWrapper> completion) {
        super(completion);
        this.delegate = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.dispatch(0, this);
    }
}
