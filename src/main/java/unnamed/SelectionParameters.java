/*
 * Track-selection settings read from a SelectionParametersBuilder and layered over
 * TrackSelectionParameters. They hold seven adaptation and bitrate flags, a sparse set of disabled
 * renderer indices, and per-renderer override maps keyed by TrackGroupArray. Equality needs the
 * same concrete class, equal superclass state, identical flags, the same disabled renderer keys,
 * and override maps with the same keys and equal values for each renderer. The hash covers only
 * the superclass hash and the flags, so objects that are equal always hash alike.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Set;

public final class SelectionParameters extends TrackSelectionParameters {
    public static final int NONE = 0;
    public final boolean allowAudioMixedChannelCountAdaptiveness;
    public final boolean allowAudioMixedMimeTypeAdaptiveness;
    public final boolean allowAudioMixedSampleRateAdaptiveness;
    public final boolean allowMultipleAdaptiveSelection;
    public final boolean allowVideoNonSeamlessAdaptiveness;
    /**
     * Only the keys matter to equals; the stored boolean values are never compared.
     */
    public final SparseBooleanArray disabledRenderers;
    public final boolean forceHighestViewport;
    public final boolean forceLowestBitrate;
    /**
     * Keyed by renderer index; each value is a Map from TrackGroupArray to an override, compared
     * entry by entry in equals.
     */
    public final SparseArray selectionOverrides;

    static {
        // Runs once at class load: builds an instance from a fresh builder, then passes the codes
        // 1000 through 1018 to MediaUtil.keyOf and IntBundleUtil.reserve.
        final SelectionParametersBuilder builder = new SelectionParametersBuilder();
        new SelectionParameters(builder);
        final int default_KEY = 1000;
        MediaUtil.keyOf(default_KEY);
        final int intAK = 1001;
        MediaUtil.keyOf(intAK);
        MediaUtil.keyOf(1002);
        MediaUtil.keyOf(1003);
        IntBundleUtil.reserve(1004, 1005, 1006, 1007, 1008);
        IntBundleUtil.reserve(1009, 1010, 1011, 1012, 1013);
        IntBundleUtil.reserve(1014, 1015, 1016, 1017, 1018);
    }

    public SelectionParameters(final SelectionParametersBuilder builder) {
        super(builder);
        this.forceLowestBitrate = builder.forceLowestBitrate;
        this.forceHighestViewport = builder.forceHighestViewport;
        this.allowMultipleAdaptiveSelection = builder.allowMultipleAdaptiveSelection;
        this.allowVideoNonSeamlessAdaptiveness = builder.allowVideoNonSeamlessAdaptiveness;
        this.allowAudioMixedMimeTypeAdaptiveness = builder.allowAudioMixedMimeTypeAdaptiveness;
        this.allowAudioMixedSampleRateAdaptiveness = builder.allowAudioMixedSampleRateAdaptiveness;
        this.allowAudioMixedChannelCountAdaptiveness = builder.allowAudioMixedChannelCountAdaptiveness;
        // Both sparse arrays are stored as the builder's own instances; this constructor makes no
        // copy.
        this.selectionOverrides = builder.selectionOverrides;
        this.disabledRenderers = builder.disabledRenderers;
    }

    @Override
    public boolean equals(final Object obj) {
        final boolean eq = true;
        if (this == obj) {
            return eq;
        }
        if (obj != null) {
            // Exact class match, so an instance of a subclass is never equal to a plain
            // SelectionParameters.
            if (SelectionParameters.class != obj.getClass()) {
                return false;
            }
            final SelectionParameters selectionParameters = (SelectionParameters)obj;
            if (super.equals(obj) && this.forceLowestBitrate == selectionParameters.forceLowestBitrate && this.forceHighestViewport == selectionParameters.forceHighestViewport && this.allowMultipleAdaptiveSelection == selectionParameters.allowMultipleAdaptiveSelection && this.allowVideoNonSeamlessAdaptiveness == selectionParameters.allowVideoNonSeamlessAdaptiveness && this.allowAudioMixedMimeTypeAdaptiveness == selectionParameters.allowAudioMixedMimeTypeAdaptiveness && this.allowAudioMixedSampleRateAdaptiveness == selectionParameters.allowAudioMixedSampleRateAdaptiveness && this.allowAudioMixedChannelCountAdaptiveness == selectionParameters.allowAudioMixedChannelCountAdaptiveness) {
                // Disabled renderers: same count and every one of ours is also in the other
                final SparseBooleanArray otherDisabled = selectionParameters.disabledRenderers;
                // Because values are ignored, {2: true} and {2: false} count as the same disabled
                // set.
                final int disabledCount = this.disabledRenderers.size();
                if (otherDisabled.size() != disabledCount) {
                    return false;
                }
                for (int i = 0; i < disabledCount; i++) {
                    if (otherDisabled.indexOfKey(this.disabledRenderers.keyAt(i)) < 0) {
                        return false;
                    }
                }
                // Selection overrides: same renderers, and per renderer the same keys with equal values
                final SparseArray otherOverrides = selectionParameters.selectionOverrides;
                final int overrideCount = this.selectionOverrides.size();
                if (otherOverrides.size() != overrideCount) {
                    return false;
                }
                for (int i = 0; i < overrideCount; i++) {
                    final int index = otherOverrides.indexOfKey(this.selectionOverrides.keyAt(i));
                    if (index < 0) {
                        return false;
                    }
                    final Map overrides = (Map) this.selectionOverrides.valueAt(i);
                    final Map otherMap = (Map) otherOverrides.valueAt(index);
                    // Equal sizes plus every entry of ours being found in the other means both
                    // maps have the same key set; values go through MediaUtil.areEqual, so order
                    // doesn't matter.
                    if (otherMap.size() != overrides.size()) {
                        return false;
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) overrides.entrySet()) {
                        final TrackGroupArray key = (TrackGroupArray) entry.getKey();
                        if (!otherMap.containsKey(key) || !MediaUtil.areEqual(entry.getValue(), otherMap.get(key))) {
                            return false;
                        }
                    }
                }
                return eq;
            }
            return false;
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Folds the superclass hash and the seven flags with multipliers 31, 961 (31 squared) and
        // 28629151 (31 to the fifth). With every flag false, the result depends only on
        // super.hashCode().
        return ((((((((super.hashCode() + 31) * 31 + (this.forceLowestBitrate ? 1 : 0)) * 961 + (this.forceHighestViewport ? 1 : 0)) * 961 + (this.allowMultipleAdaptiveSelection ? 1 : 0)) * 28629151 + (this.allowVideoNonSeamlessAdaptiveness ? 1 : 0)) * 31 + (this.allowAudioMixedMimeTypeAdaptiveness ? 1 : 0)) * 31 + (this.allowAudioMixedSampleRateAdaptiveness ? 1 : 0)) * 961 + (this.allowAudioMixedChannelCountAdaptiveness ? 1 : 0)) * 31;
    }
}
