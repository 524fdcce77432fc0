/*
 * Rates one video format of a track group against selection parameters. The constructor derives
 * every score once from the format and the support bits: limit checks, support, frame rate, role
 * flags, position in the preferred MIME list, decoder bits, codec rank and a selection level of 0,
 * 1 or 2. compare ranks two candidates field by field. isCompatibleForAdaptation accepts only
 * candidates with equal MIME type and equal decoder flags.
 */
package unnamed;

public final class VideoFormatCandidate extends TrackCandidate {
    public final int bitrate;
    public final int codecRank;
    public final boolean defaultFlag;
    public final boolean highFrameRate;
    public final boolean hardwareDecoder;
    public final int pixelCount;
    public final int preferredIndex;
    public final int roleScore;
    public final SelectionParameters selectionParameters;
    public final boolean skipMimeCheck;
    public final boolean softwareDecoder;
    public final int selectionLevel;
    public final boolean supported;
    public final boolean withinMax;
    public final boolean nonNegative;

    public VideoFormatCandidate(
            int trackIndex,
            TrackGroupInfo trackGroup,
            int formatIndex,
            SelectionParameters selectionParameters,
            int supportLevel,
            int viewportOrientation,
            boolean withinMax
    ) {
        super(trackIndex, trackGroup, formatIndex);
        this.selectionParameters = selectionParameters;
        this.skipMimeCheck = false;
        FixedList acceptableMimeTypes = selectionParameters.preferredMimeTypes;
        // This mask is tested against the support bits for level 2: 24 (bits 8 and 16) when
        // non-seamless adaptation is allowed, otherwise 16 alone.
        int weight = selectionParameters.allowNonSeamlessAdaptation ? 24 : 16;

        TrackFormat formatObj = this.format;
        // A field left at -1 is unknown and skips its limit. For example, width 1920 with maxWidth
        // 1280 fails even if the other fields are -1, and the whole check is false when the
        // withinMax argument is false.
        this.withinMax = withinMax && (formatObj.width == -1 || formatObj.width <= selectionParameters.maxWidth) && (formatObj.height == -1 || formatObj.height <= selectionParameters.maxHeight) &&
                (formatObj.frameRate == -1.0f || formatObj.frameRate <= selectionParameters.maxFrameRate) && (formatObj.bitrate == -1 || formatObj.bitrate <= selectionParameters.maxBitrate);

        TrackFormat formatObj2 = this.format;
        this.nonNegative = withinMax && (formatObj2.width == -1 || formatObj2.width >= 0) && (formatObj2.height == -1 || formatObj2.height >= 0) &&
                (formatObj2.frameRate == -1.0f || formatObj2.frameRate >= 0.0f) && (formatObj2.bitrate == -1 || formatObj2.bitrate >= 0);

        this.supported = FormatSupport.isSupported(supportLevel, false);
        // An unknown rate of -1 counts as not high; 30 fps gives true and 8 fps gives false.
        this.highFrameRate = this.format.frameRate != -1.0f && this.format.frameRate >= 10.0f;
        this.bitrate = this.format.bitrate;
        // Product of the known sides, e.g. 1280 by 720 gives 921600; the result is -1 when either
        // side is unknown.
        this.pixelCount = (this.format.width != -1 && this.format.height != -1) ? this.format.width * this.format.height : -1;
        TrackFormat f = this.format;
        ValueOrdering ordering = VideoTrackSelector.formatOrdering;
        this.roleScore = f.roleFlags != 0 && f.roleFlags == 0 ? Integer.MAX_VALUE : Integer.bitCount(0);

        TrackFormat format = this.format;
        // True when the format has no role flags at all, or when bit 1 is among them.
        this.defaultFlag = (format.roleFlags == 0) || ((format.roleFlags & 1) != 0);

        int prefIdx = Integer.MAX_VALUE;
        // Index of the first preferred MIME type equal to the format's. For example, the list
        // [video/avc, video/hevc] with an HEVC format gives 1. No match or a null MIME leaves
        // Integer.MAX_VALUE.
        for (int i = 0; i < acceptableMimeTypes.size(); i++) {
            if (this.format.sampleMimeType != null && this.format.sampleMimeType.equals(acceptableMimeTypes.get(i))) {
                prefIdx = i;
                break;
            }
        }
        this.preferredIndex = prefIdx;

        // The hardware flag needs bit 128 set with bit 256 clear within mask 384; the software
        // flag needs bit 64.
        this.hardwareDecoder = (supportLevel & 384) == 128;
        this.softwareDecoder = (supportLevel & 64) == 64;

        // codec preference rank by MIME type
        int codecScore = 0;
        if (this.format.sampleMimeType != null) {
            String mime = this.format.sampleMimeType;
            switch (mime) {
                case "video/hevc":
                    codecScore = 3;
                    break;
                case "video/dolby-vision":
                    codecScore = 5;
                    break;
                case "video/x-vnd.on2.vp9":
                    codecScore = 2;
                    break;
                case "video/av01":
                    codecScore = 4;
                    break;
                case "video/avc":
                    codecScore = 1;
                    break;
                default:
                    codecScore = 0;
                    break;
            }
        }
        this.codecRank = codecScore;

        boolean v2 = this.withinMax || this.selectionParameters.exceedConstraintsIfNecessary;
        // Level 0 if role bit 16384 is set, the support bits fail even with
        // exceedCapabilitiesIfNecessary, or the limits fail without exceedConstraintsIfNecessary.
        // Level 2 additionally needs strict support, both limit checks passing, a known bitrate
        // and a support bit shared with weight; otherwise the level is 1.
        int res = ((this.format.roleFlags & 16384) != 0) || !FormatSupport.isSupported(supportLevel, this.selectionParameters.exceedCapabilitiesIfNecessary) || !v2 ? 0 :
                FormatSupport.isSupported(supportLevel, false) && this.nonNegative && this.withinMax && this.format.bitrate != -1 && (supportLevel & weight) != 0 ? 2 : 1;
        this.selectionLevel = res;
    }

    @Override
    public int getSelectionLevel() {
        return this.selectionLevel;
    }

    @Override
    public boolean isCompatibleForAdaptation(TrackCandidate candidate) {
        VideoFormatCandidate other = (VideoFormatCandidate) candidate;
        if (!this.skipMimeCheck && !ValueUtil.areEqual(this.format.sampleMimeType, other.format.sampleMimeType)) return false;
        return this.hardwareDecoder == other.hardwareDecoder && this.softwareDecoder == other.softwareDecoder;
    }

    public static int compare(VideoFormatCandidate a, VideoFormatCandidate b) {
        // Fields are compared in the order written, and the first difference decides;
        // preferredIndex uses ReverseOrdering.
        CompareChain compare = CompareChain.START.compareFalseFirst(a.supported, b.supported).compare(a.roleScore, b.roleScore).compareFalseFirst(a.defaultFlag, b.defaultFlag).compareFalseFirst(a.highFrameRate, b.highFrameRate).compareFalseFirst(a.withinMax, b.withinMax).compareFalseFirst(a.nonNegative, b.nonNegative).compareBy(a.preferredIndex, b.preferredIndex, ReverseOrdering.INSTANCE).compareFalseFirst(a.hardwareDecoder, b.hardwareDecoder).compareFalseFirst(a.softwareDecoder, b.softwareDecoder);
        // Codec rank joins the chain only when the first candidate has both decoder flags set; the
        // second candidate's flags are not checked here.
        if (a.hardwareDecoder && a.softwareDecoder) {
            compare = compare.compare(a.codecRank, b.codecRank);
        }
        return compare.result();
    }
}
