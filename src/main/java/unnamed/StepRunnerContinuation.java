/*
 * Resume state for StepRunner.run. invokeSuspend stores the resumed value in result, sets the sign
 * bit of label, and re-enters run with a null first argument and itself. stateMachine and
 * previousStep are only held here and are not read in this class.
 */
package unnamed;

public final class StepRunnerContinuation extends eg0 {
    public int label;
    public Object result;
    public final StepRunner owner;

    public StepRunner stateMachine;

    public RunnerStep previousStep;

  public StepRunnerContinuation(StepRunner owner, Continuation2<? super StepRunnerContinuation> cg) {
      super(cg);
      this.owner = owner;
  }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
