/*
 * Immutable record of state flags, timing values, limits and a list of IntLongPair entries. It is
 * built either from explicit values or by reading a Parcel in one fixed order, so the Parcel must
 * have been written in that same order. In both constructors the entry list is wrapped as
 * unmodifiable.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ParcelableStateInfo {
    public final boolean active;
    public final boolean connected;
    public final long durationNanos;
    public final boolean enabled;
    public final List entries;
    public final long intervalMillis;
    public final int maxResults;
    public final int priority;
    public final int retryCount;
    public final boolean scanning;
    public final long timeMillis;

    public ParcelableStateInfo(Parcel parcel) {
        boolean defaultValue = false;
        this.timeMillis = parcel.readLong();
        // Each boolean is one byte, and only the value 1 reads as true. Any other byte, 2
        // included, reads as false.
        this.active = parcel.readByte() == 1;
        this.scanning = parcel.readByte() == 1;
        this.connected = parcel.readByte() == 1;
        // An int count comes first, then that many pairs of an int followed by a long. A negative
        // count makes the ArrayList constructor throw IllegalArgumentException.
        int readInt = parcel.readInt();
        ArrayList arrayList = new ArrayList(readInt);
        for (int i = 0; i < readInt; i++) {
            arrayList.add(new IntLongPair(parcel.readInt(), parcel.readLong()));
        }
        this.entries = Collections.unmodifiableList(arrayList);
        // These reads follow the entries, so a wrong count shifts every later field.
        this.durationNanos = parcel.readLong();
        this.enabled = parcel.readByte() == 1 ? true : defaultValue;
        this.intervalMillis = parcel.readLong();
        this.retryCount = parcel.readInt();
        this.maxResults = parcel.readInt();
        this.priority = parcel.readInt();
    }

    public ParcelableStateInfo(long timeMillis, boolean active, boolean scanning, boolean connected, ArrayList entries, long durationNanos, boolean enabled, long intervalMillis, int retryCount, int maxResults, int priority) {
        this.timeMillis = timeMillis;
        this.active = active;
        this.scanning = scanning;
        this.connected = connected;
        // The caller's list is wrapped, not copied, so later changes the caller makes to it show
        // through entries.
        this.entries = Collections.unmodifiableList(entries);
        this.durationNanos = durationNanos;
        this.enabled = enabled;
        this.intervalMillis = intervalMillis;
        this.retryCount = retryCount;
        this.maxResults = maxResults;
        this.priority = priority;
    }
}
