/*
 * Continuation that resumes DistinctCollector.emit: invokeSuspend stores the result, sets the sign
 * bit of label and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation extends eg0 {
   public int label;
   public Object result;
   public final DistinctCollector collector;

   public EmitContinuation(DistinctCollector collector, cg0 completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
