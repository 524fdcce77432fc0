/*
 * Ranks tracks by renderer support and then by default flag through CompareChain; both flags are
 * fixed at construction.
 */
package unnamed;

public final class RankedTrack implements Comparable {

    public final boolean isDefault;
    public final boolean isSupported;

    public RankedTrack(TrackFormat track, int rendererSupport) {
        // Bit 0 (value 1) of selectionFlags sets isDefault; other bits are ignored.
        this.isDefault = (track.selectionFlags & 1) != 0;
        this.isSupported = RendererSupport.isSupported(rendererSupport, false);
    }

    @Override
    public final int compareTo(Object other) {
        RankedTrack otherTrack = (RankedTrack) other;
        return CompareChain.START.compareBooleans(this.isSupported, otherTrack.isSupported)
                .compareBooleans(this.isDefault, otherTrack.isDefault)
                .result();
    }
}
