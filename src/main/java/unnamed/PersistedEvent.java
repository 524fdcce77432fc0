/*
 * Value object tying a stored event's id to its transport context and event, with equality, hash
 * and text all built from these three fields.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEvent {

    public final long eventId;

    public final TransportContext transportContext;

    public final EventInternal event;

    public PersistedEvent(long eventId, TransportContext transportContext, EventInternal event) {
        this.eventId = eventId;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        // transportContext and event are both compared with equals, so neither may be null.
        if (that instanceof PersistedEvent) {
            PersistedEvent thatPersistedEvent = (PersistedEvent) that;
            return this.eventId == thatPersistedEvent.eventId
                    && this.transportContext.equals((thatPersistedEvent.transportContext))
                    && this.event.equals((thatPersistedEvent.event));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long e = this.eventId;
        // Folds the 64-bit id into 32 bits by XOR of its two halves, then mixes in each field with
        // 1000003. For example, id 5 folds to 5, and 5 ^ 1000003 = 1000006 before the first
        // multiply, which may overflow.
        return ((((int) ((e >>> 32) ^ e)) ^ 1000003) * 1000003
                ^ this.transportContext.hashCode()) * 1000003
                ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as PersistedEvent{id=..., transportContext=..., event=...}.
        return "PersistedEvent{"
                + "id="
                + eventId
                + ", "
                + "transportContext="
                + transportContext
                + ", "
                + "event="
                + event
                + "}";
    }
}
