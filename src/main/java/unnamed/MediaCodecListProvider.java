/*
 * Lists the device's media codecs, loading the MediaCodecList on the first count or index request
 * and caching the array. Feature checks go straight to the given CodecCapabilities.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class MediaCodecListProvider implements CodecListSource {
    public final int codecListKind;
    public MediaCodecInfo[] codecInfos;

    public MediaCodecListProvider(boolean includeSecure, boolean tunneling, boolean extraFeature) {
        // Any true flag selects MediaCodecList.ALL_CODECS (1); all false selects REGULAR_CODECS
        // (0).
        this.codecListKind = (includeSecure || tunneling || extraFeature) ? 1 : 0;
    }

    public MediaCodecListProvider(boolean includeSecure, boolean tunneling) {
        this.codecListKind = (includeSecure || tunneling) ? 1 : 0;
    }

    @Override
    public boolean supportsFeature(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // The mimeType argument is not consulted.
        return codecCapabilities.isFeatureSupported(feature);
    }

    @Override
    public boolean requiresFeature(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(feature);
    }

    @Override
    public int getCodecCount() {
        // Both accessors load the same array on first use and reuse it afterwards.
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.codecListKind).getCodecInfos();
        }
        return this.codecInfos.length;
    }

    @Override
    public MediaCodecInfo getCodecInfoAt(int index) {
        if (this.codecInfos == null) {
            this.codecInfos = new MediaCodecList(this.codecListKind).getCodecInfos();
        }
        // index must be from 0 to getCodecCount() - 1, or ArrayIndexOutOfBoundsException is
        // thrown.
        return this.codecInfos[index];
    }

    @Override
    public boolean secureDecodersExplicit() {
        // Always true, whatever the constructor flags.
        return true;
    }
}
