/*
 * Holds a required zzcfp reporter with start and end times, both set to -1 at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcfp;

import java.util.Objects;

public final class PositionTracker {
    public long endTime;
    public final zzcfp reporter;
    public long startTime;

    public PositionTracker(zzcfp reporter) {
        Objects.requireNonNull(reporter);
        this.reporter = reporter;
        this.startTime = -1;
        this.endTime = -1;
    }
}
