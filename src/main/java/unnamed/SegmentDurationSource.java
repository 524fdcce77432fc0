/*
 * Wraps a zzahk delegate in the zzagw base but answers zza with the AdMediaExtractor's duration
 * field, read afresh on each call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagw;
import com.google.android.gms.internal.ads.zzahk;

public final class SegmentDurationSource extends zzagw {
    public final AdMediaExtractor extractor;

    public SegmentDurationSource(AdMediaExtractor adMediaExtractor, zzahk delegate) {
        super(delegate);
        this.extractor = adMediaExtractor;
    }

    @Override // com.google.android.gms.internal.ads.zzagw, com.google.android.gms.internal.ads.zzahk
    public final long zza() {
        return this.extractor.duration;
    }
}
