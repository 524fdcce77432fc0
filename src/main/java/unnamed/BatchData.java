/*
 * Holds a list of items, a zzzj payload, a count and a microsecond timestamp, each set once by the
 * constructor and never reassigned.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzzj;

import java.util.ArrayList;

public final class BatchData {

    public final ArrayList items;

    public final zzzj payload;

    public final int count;

    public final long timestampUs;

    public BatchData(ArrayList items, zzzj payload, int count, long timestampUs) {
        this.items = items;
        this.payload = payload;
        this.count = count;
        this.timestampUs = timestampUs;
    }
}
