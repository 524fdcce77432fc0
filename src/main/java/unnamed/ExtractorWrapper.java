/*
 * Extractor wrapper that passes sniff, read, release and getUnderlyingExtractor straight to the
 * wrapped extractor. On init it puts a DialogBinding, built with the timestamp adjuster, between
 * the wrapped extractor and the real output. seek first resets every payload reader held in that
 * binding's per-track state, then forwards the seek.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;

public final class ExtractorWrapper implements Extractor {
    public final Extractor extractor;
    public DialogBinding tsOutput;
    public final CompositeAdapter timestampAdjuster;

    public ExtractorWrapper(Extractor extractor, CompositeAdapter timestampAdjuster) {
        this.extractor = extractor;
        this.timestampAdjuster = timestampAdjuster;
    }

    @Override // unnamed.Extractor
    public final boolean sniff(ExtractorInput input) {
        return this.extractor.sniff(input);
    }

    @Override // unnamed.Extractor
    public final Extractor getUnderlyingExtractor() {
        return this.extractor;
    }

    @Override // unnamed.Extractor
    public final int read(ExtractorInput input, FetchConfigHolder seekPosition) throws IOException {
        return this.extractor.read(input, seekPosition);
    }

    @Override // unnamed.Extractor
    public final void init(ExtractorOutput output) {
        // init must run before seek for readers to be reset; until then tsOutput is null and seek
        // skips the reset loop.
        this.tsOutput = new DialogBinding(output, this.timestampAdjuster);
        this.extractor.init(this.tsOutput);
    }

    @Override // unnamed.Extractor
    public final void release() {
        this.extractor.release();
    }

    @Override // unnamed.Extractor
    public final void seek(long startOffset, long startTimestamp) {
        DialogBinding dialogBinding = this.tsOutput;
        if (dialogBinding != null) {
            // The binding's extra field is read as a SparseArray of TrackPayloadState, and tracks
            // with no reader are skipped.
            SparseArray sparseArray = (SparseArray) dialogBinding.extra;
            for (int i = 0; i < sparseArray.size(); i++) {
                PayloadReader payloadReader = ((TrackPayloadState) sparseArray.valueAt(i)).payloadReader;
                if (payloadReader != null) {
                    payloadReader.reset();
                }
            }
        }
        this.extractor.seek(startOffset, startTimestamp);
    }
}
