/*
 * Holds the resume state for a suspending fetch on RemoteDataSource: label records progress and
 * the saved fields keep values between suspensions.
 */
package unnamed;

public final class SuspendLambdaContinuation extends ContinuationBase {

  public int label;
  public Object result;
  public final RemoteDataSource owner;
  public RemoteDataSource savedReceiver;
  public String savedKey;
  public boolean savedFlag;

  public SuspendLambdaContinuation( RemoteDataSource source, CoroutineContinuation<? super SuspendLambdaContinuation> continuation) {
    super(continuation);
    this.owner = source;
  }

  @Override
  public final Object invokeSuspend( Object result) {
    this.result = result;
    // Sets the sign bit of label and keeps its lower bits, then re-enters fetch with this
    // continuation in place of real arguments.
    this.label |= Integer.MIN_VALUE;
    return this.owner.fetch(null, null, null, null, this);
  }
}
