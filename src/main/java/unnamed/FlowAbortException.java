/*
 * A cancellation exception that ends flow collection early and records the collector that raised
 * it.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAbortException extends CancellationException {
   public final transient FlowCollector owner;

   public FlowAbortException(FlowCollector owner) {
      super("Flow was aborted, no more elements needed");
      this.owner = owner;
   }

   /**
    * Skips capturing a stack trace and leaves the trace empty, which keeps each abort cheap to
    * create.
    */
   @Override
   public final Throwable fillInStackTrace() {
      StackTraceElement[] emptyTrace = new StackTraceElement[0];
      this.setStackTrace(emptyTrace);
      return this;
   }
}
