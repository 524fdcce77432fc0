/*
 * A continuation that stores the value it is resumed with and passes itself back into the owner's
 * advance method. The owner reads result and stateFlags there to carry on.
 */
package unnamed;

public final class SuspendCallContinuation2 extends ContinuationImpl {
    public final SuspendStateMachine owner;
    public Object result;
    public int stateFlags;

    public SuspendCallContinuation2(SuspendStateMachine suspendStateMachine, Continuation2<? super SuspendCallContinuation2> completion) {
        super(completion);
        this.owner = suspendStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object outcome) throws StatusException {
        this.result = outcome;
        // The sign bit marks this continuation as resumed for the owner's state machine.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.advance(null, null, null, null, null, null, this);
    }
}
