/*
 * Pairs a Callback with its expiry time: the clock's elapsedRealtime at construction plus
 * delayMillis.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;

public final class TimedEntry {
    public final Callback value;
    public final Clock clock;
    public final long expiryMillis;

    public TimedEntry(Callback callback, long delayMillis, Clock clock) {
        this.value = callback;
        this.clock = clock;
        this.expiryMillis = clock.elapsedRealtime() + delayMillis;
    }
}
