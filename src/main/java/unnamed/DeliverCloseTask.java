/*
 * Runnable that reports a count and two long values to the source's analytics collector as event
 * 1006. The event is tagged with the last period in the collector's tracker, or with no period
 * when the tracker has none.
 */
package unnamed;

public final class DeliverCloseTask implements Runnable {
    public final EventSource source;
    public final int count;
    public final long firstValue;
    public final long secondValue;

    public DeliverCloseTask(EventSource source, int count, long firstValue, long secondValue) {
        this.source = source;
        this.count = count;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnalyticsCollector collector = this.source.collector;
        PeriodTracker tracker = collector.periodTracker;
        // An empty period list builds the event time from null; otherwise the list's last element
        // is used.
        EventTime eventTime = collector.eventTimeFor(((PeriodList) tracker.periods).isEmpty() ? null : (PeriodId) ViewFinder.lastItem((PeriodList) tracker.periods));
        collector.sendEvent(eventTime, 1006, new EventTask(eventTime, this.count, this.firstValue, this.secondValue));
    }
}
