/*
 * Receives duration changes, indexed position updates and seek requests tied to an ExtractorInput.
 */
package unnamed;

public interface PlaybackListener {
    void onDurationChanged(long value);

    void onPositionUpdate(int index, long value);

    boolean onSeekRequested(ExtractorInput extractorInput, long value);
}
