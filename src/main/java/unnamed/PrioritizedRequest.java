/*
 * Orders work requests for sorting. compareWith checks its keys in turn and returns at the first
 * difference: expedited, priority, whether extras exist, extras size, foreground, and finally
 * sequence. True flags and larger values sort later in ascending order, and compareTo only casts
 * and delegates.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

public final class PrioritizedRequest implements Comparable {
    public final Bundle extras;
    public final boolean foreground;
    public final ze3 request;
    public final int sequence;
    public final int priority;
    public final boolean expedited;

    public PrioritizedRequest(ze3 request,
                              Bundle extras,
                              boolean expedited,
                              int priority,
                              boolean foreground,
                              int sequence) {
        this.request = request;
        this.extras = extras;
        this.expedited = expedited;
        this.priority = priority;
        this.foreground = foreground;
        this.sequence = sequence;
    }

    /**
     * For example, two non-expedited requests with priorities 2 and 1 give 1 at once. With equal
     * priorities, null extras on both and equal foreground, the result is this.sequence minus
     * other.sequence.
     */
    public final int compareWith(PrioritizedRequest other) {
        if (this.expedited && !other.expedited) return 1;
        if (!this.expedited && other.expedited) return -1;

        int otherPriority = other.priority;
        boolean otherForeground = other.foreground;
        BaseBundle otherExtras = other.extras;

        int priorityDiff = this.priority - otherPriority;
        if (priorityDiff > 0) return 1;
        if (priorityDiff < 0) return -1;

        BaseBundle ownExtras = this.extras;
        if (ownExtras != null && otherExtras == null) return 1;
        if (ownExtras == null && otherExtras != null) return -1;

        // When own extras are non-null here, the other's are non-null too, because the checks
        // above return whenever exactly one is null.
        if (ownExtras != null) {
            int size = ownExtras.size();
            int sizeDiff = size - otherExtras.size();
            if (sizeDiff > 0) return 1;
            if (sizeDiff < 0) return -1;
        }

        if (this.foreground && !otherForeground) return 1;
        if (!this.foreground && otherForeground) return -1;

        return this.sequence - other.sequence;
    }

    @Override
    public final int compareTo(Object o) {
        // Any argument that is not a PrioritizedRequest throws ClassCastException.
        return compareWith((PrioritizedRequest) o);
    }
}
