package unnamed;

/** Continuation that stores its result and resumes the target's suspended call. */
public final class ResumingContinuation extends ContinuationImpl {

    public final ResumeTarget target;
    public int label;
    public Object result;

    public ResumingContinuation(ResumeTarget target, ContinuationImpl completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result first, then sets the sign bit of label, keeping the other bits. The
        // target is resumed with null arguments, so this continuation carries the state.
        this.result = result;
        // Flag the label with the sign bit before resuming.
        label |= 0x80000000;
        return target.resume(null, null, this);
    }
}
