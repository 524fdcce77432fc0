/*
 * A seek map built on zzafx that also keeps its own copies of the constructor values. zzg and zzh
 * return the data end and the frame count, and a converts a byte position into a time.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzafx;

public final class VbrSeekMap extends zzafx implements ug6 {
    public final long sizeBytes;
    public final long dataEnd;
    public final int bytesPerFrame;
    public final int frameCount;

    public VbrSeekMap(
            long dataEnd, long sizeBytes, int frameCount, int bytesPerFrame, boolean isSeekable) {
        super(dataEnd, sizeBytes, frameCount, bytesPerFrame, isSeekable);
        this.sizeBytes = sizeBytes;
        this.frameCount = frameCount;
        this.bytesPerFrame = bytesPerFrame;
        this.dataEnd = dataEnd == -1 ? -1 : dataEnd;
    }

    /**
     * Offsets below b clamp to 0. For example, with position − b = 1,000 and e = 128,000, the
     * result is 1,000 × 8,000,000 / 128,000 = 62,500.
     */
    @Override
    public final long a(long position) {
        // 8 bits per byte times 1,000,000 microseconds per second
        return Math.max(0L, position - b) * 8000000L / e;
    }

    @Override
    public final long zzg() {
        return dataEnd;
    }

    @Override
    public final int zzh() {
        return frameCount;
    }
}
