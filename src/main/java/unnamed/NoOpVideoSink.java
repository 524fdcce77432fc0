/*
 * Implements the Google Mobile Ads internal interfaces zzaea and zzmz. The shared DEFAULT instance
 * has index 0, c reads the index and does nothing else, and the two private frame callbacks have
 * empty bodies.
 */
package unnamed;

import android.media.MediaFormat;

import com.google.android.gms.internal.ads.zzaea;
import com.google.android.gms.internal.ads.zzmz;
import com.google.android.gms.internal.ads.zzv;

public final class NoOpVideoSink implements zzaea, zzmz {
    public static final NoOpVideoSink DEFAULT = new NoOpVideoSink(0);

    public final int index;

    public NoOpVideoSink(int index) {
        this.index = index;
    }

    @Override
    public final void c(long timestampUs, long releaseTimeNs, zzv format, MediaFormat mediaFormat) {
        int i = this.index;
    }

    private final void onFrameDropped(long timestampUs, long releaseTimeNs, zzv format, MediaFormat mediaFormat) {
    }

    private final void onOutputFormatChanged(long timestampUs, long releaseTimeNs, zzv format, MediaFormat mediaFormat) {
    }

    @Override
    public void o(int messageType, Object payload) {
        throw null;
    }
}
