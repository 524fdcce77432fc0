/*
 * Parcelable metadata entry that holds an ordered list of slow-motion segments and refuses lists
 * in which a segment starts before the previous one ends. Equality, hashing and the text form all
 * depend on the list alone, and writeToParcel writes just that list. CREATOR is a ParcelCreator
 * built with 24.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SlowMotionData implements MetadataEntry {
    public static final Parcelable.Creator<SlowMotionData> CREATOR = new ParcelCreator(24);
    public final ArrayList segments;

    public SlowMotionData(ArrayList arrayList) {
        this.segments = arrayList;
        // Each segment is compared only with the one before it, so segments must come sorted by
        // start. For example, [0–100, 100–200] passes because touching ends are allowed, while
        // [0–100, 50–200] is flagged since 50 < 100.
        boolean overlapping = false;
        if (!arrayList.isEmpty()) {
            long previousEnd = ((SlowMotionSegment) arrayList.get(0)).endTimeMs;
            for (int i = 1; i < arrayList.size(); i++) {
                if (((SlowMotionSegment) arrayList.get(i)).startTimeMs < previousEnd) {
                    overlapping = true;
                    break;
                }
                previousEnd = ((SlowMotionSegment) arrayList.get(i)).endTimeMs;
            }
        }
        // An empty or one-element list never sets the flag, so it always reaches this check as
        // non-overlapping.
        Checks.checkArgument(!overlapping);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SlowMotionData.class != obj.getClass()) {
            return false;
        }
        return this.segments.equals(((SlowMotionData) obj).segments);
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public final String toString() {
        return "SlowMotion: segments=" + this.segments;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.segments);
    }
}
