/*
 * Continuation frame for collecting a SourceFlow. On resume it saves the result, sets label's sign
 * bit and calls collect again with itself.
 */
package unnamed;

public final class CollectSuspendImpl extends ContinuationImpl {
   public int label;
   public Object result;
   public final SourceFlow flow;

   public CollectSuspendImpl(SourceFlow flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object p0) {
      this.result = p0;
      this.label |= Integer.MIN_VALUE;
      return flow.collect(null, this);
   }
}
