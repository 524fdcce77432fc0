/*
 * Settable future tied to a task that is scheduled through the given DelayScheduler when the
 * object is built. Delay and ordering queries are answered by that scheduled task, and afterDone
 * cancels it.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CancellableScheduledFuture extends AbstractSettableFuture implements ScheduledFuture {

    public final ScheduledFuture delegate;

    public CancellableScheduledFuture(DelayScheduler scope) {
        this.delegate = scope.schedule(new AdRequestInfo(16, this));
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.delegate.getDelay(timeUnit);
    }

    @Override
    public final void afterDone() {
        ScheduledFuture scheduledFuture = this.delegate;
        Object obj = this.value;
        // The interrupt flag passed to cancel comes from the stored value only when that value is
        // a CancellationState. Any other value cancels the task without interrupting it.
        scheduledFuture.cancel(obj instanceof CancellationState ? ((CancellationState) obj).wasInterrupted : false);
    }

    @Override
    public final int compareTo(Object obj) {
        return this.delegate.compareTo((Delayed) obj);
    }
}
