/*
 * Holds per-sample state and an output object, and emits one sample's metadata from it. Each
 * sample gets time pendingTimeUs, flag 1 for key frames, size lastTimeUs minus baseTimeUs, and the
 * given offset. writePendingSample needs output to be a zzaht and writeSample needs a
 * SampleOutput, so the output's type decides which of the two may be called.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaht;

public final class SampleMetadataWriter {
    public final Object output;

    public boolean hasSyncFrame;
    public int bufferedSize;
    public boolean isEncrypted;
    public long pendingTimeUs;
    public boolean isDiscarded;

    public boolean isKeyFrame;
    public long baseTimeUs;
    public long lastTimeUs;

    public boolean isDecodeOnly;
    public boolean hasPendingSample;
    public boolean isPrerolled;
    public long durationUs;

    public SampleMetadataWriter(Object obj) {
        this.output = obj;
    }

    // Nothing is written while no sample time is set or the sample is empty.
    public void writePendingSample(int offset) {
        long timeUs = this.pendingTimeUs;
        if (timeUs != -9223372036854775807L && this.lastTimeUs != this.baseTimeUs) {
            int flags = this.isKeyFrame ? 1 : 0;
            zzaht sampleOutput = (zzaht) this.output;
            // Size is the difference of the two fields truncated to int; base 1000 and last 1500
            // give 500.
            int size = (int) (this.lastTimeUs - this.baseTimeUs);
            sampleOutput.e(timeUs, flags, size, offset, null);
        }
    }

    // Nothing is written while no sample time is set.
    public void writeSample(int offset) {
        long timeUs = this.pendingTimeUs;
        if (timeUs == -9223372036854775807L) {
            return;
        }
        int flags = this.isKeyFrame ? 1 : 0;
        int size = (int) (this.lastTimeUs - this.baseTimeUs);
        ((SampleOutput) this.output).sampleMetadata(timeUs, flags, size, offset, null);
    }
}
