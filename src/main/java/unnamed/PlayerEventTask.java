/*
 * Turns a constructor choice into one analytics event: each constructor fixes kind, and run maps
 * kind to an event code that it sends through the analyticsCollector of the player reached from
 * owner.target. Only owner and kind are kept; the other constructor arguments serve just to pick
 * the overload. Kinds 1 and 2 stamp the event with the playing period's id, and every other kind
 * uses readingPeriodEventTime.
 */
package unnamed;

public final class PlayerEventTask implements Runnable {
    public final int kind;
    public final EventOwner owner;

    public PlayerEventTask(EventOwner eventOwner, int n, long l) {
        this.kind = 1;
        this.owner = eventOwner;
    }

    public PlayerEventTask(EventOwner eventOwner, long l, int n) {
        this.kind = 2;
        this.owner = eventOwner;
    }

    public PlayerEventTask(EventOwner eventOwner, MetadataSource metadataSource, MetadataOptions metadataOptions) {
        this.kind = 5;
        this.owner = eventOwner;
    }

    /**
     * The only overload with a caller-chosen kind; for example, passing 3 later sends 1030, and a
     * value outside 0 to 5, such as 7, falls to the default branch and sends 1019.
     */
    public PlayerEventTask(EventOwner eventOwner, Object object, int n) {
        this.kind = n;
        this.owner = eventOwner;
    }

    public PlayerEventTask(EventOwner eventOwner, String string, long l, long l2) {
        this.kind = 0;
        this.owner = eventOwner;
    }

    @Override
    public final void run() {
        AnalyticsCollector analyticsCollector;
        PlayerComponentListener listener;
        int n;
        // Kind 0 sends 1016, 1 sends 1018, 2 sends 1021, 3 sends 1030, 4 sends 1015, 5 sends 1017,
        // and anything else sends 1019; every branch passes a new WindowAttributesHelper(4).
        switch (this.kind) {
            default: {
                // owner.target is cast to PlayerComponentListener in every branch, so a target of
                // any other type throws ClassCastException when run executes.
                listener = (PlayerComponentListener)this.owner.target;
                n = ValueUtil.value;
                analyticsCollector = listener.player.analyticsCollector;
                analyticsCollector.sendEvent(analyticsCollector.readingPeriodEventTime(), 1019, new WindowAttributesHelper(4));
                return;
            }
            case 5: {
                listener = (PlayerComponentListener)this.owner.target;
                n = ValueUtil.value;
                analyticsCollector = listener.player.analyticsCollector;
                analyticsCollector.sendEvent(analyticsCollector.readingPeriodEventTime(), 1017, new WindowAttributesHelper(4));
                return;
            }
            case 4: {
                listener = (PlayerComponentListener)this.owner.target;
                n = ValueUtil.value;
                analyticsCollector = listener.player.analyticsCollector;
                analyticsCollector.sendEvent(analyticsCollector.readingPeriodEventTime(), 1015, new WindowAttributesHelper(4));
                return;
            }
            case 3: {
                listener = (PlayerComponentListener)this.owner.target;
                n = ValueUtil.value;
                analyticsCollector = listener.player.analyticsCollector;
                analyticsCollector.sendEvent(analyticsCollector.readingPeriodEventTime(), 1030, new WindowAttributesHelper(4));
                return;
            }
            case 2: {
                listener = (PlayerComponentListener)this.owner.target;
                n = ValueUtil.value;
                analyticsCollector = listener.player.analyticsCollector;
                // This branch and kind 1 build the event time from queueTracker.playingPeriodId
                // cast to MediaPeriodId. The other branches use the reading period's time.
                analyticsCollector.sendEvent(analyticsCollector.eventTime((MediaPeriodId)analyticsCollector.queueTracker.playingPeriodId), 1021, new WindowAttributesHelper(4));
                return;
            }
            case 1: {
                listener = (PlayerComponentListener)this.owner.target;
                n = ValueUtil.value;
                analyticsCollector = listener.player.analyticsCollector;
                analyticsCollector.sendEvent(analyticsCollector.eventTime((MediaPeriodId)analyticsCollector.queueTracker.playingPeriodId), 1018, new WindowAttributesHelper(4));
                return;
            }
            // Kind 0 has an empty case, so it leaves the switch and runs the code below, sending
            // 1016 with the reading period's time.
            case 0: 
        }
        listener = (PlayerComponentListener)this.owner.target;
        n = ValueUtil.value;
        analyticsCollector = listener.player.analyticsCollector;
        analyticsCollector.sendEvent(analyticsCollector.readingPeriodEventTime(), 1016, new WindowAttributesHelper(4));
    }
}
