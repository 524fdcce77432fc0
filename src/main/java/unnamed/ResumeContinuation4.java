package unnamed;

public final class ResumeContinuation4 extends ContinuationImpl {
    public Object cachedResult;
    public final StateOwner owner;
    public Object result;
    public int stateFlags;

    public ResumeContinuation4(StateOwner stateOwner, Continuation2<? super ResumeContinuation4> completion) {
        super(completion);
        this.owner = stateOwner;
    }

    /**
     * Stores the outcome and flags a resume; the owner reads both when this continuation is handed
     * back.
     */
    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit marks this continuation as resumed for the owner's state machine.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
