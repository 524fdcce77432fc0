/*
 * Immutable snapshot of a player's state: timeline, current and loading period ids, positions,
 * state code, track data, loading flag, play-when-ready with its reasons, and playback parameters.
 * Each with… method copies every field into a new instance and replaces only the named ones, so
 * callers swap whole snapshots instead of editing one. The four volatile longs are the only fields
 * that can change in place. createInitial builds the starting snapshot from the seek parameters
 * alone.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.zzabm;
import com.google.android.gms.internal.ads.zzav;
import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzgxm;
import com.google.android.gms.internal.ads.zzjn;
import com.google.android.gms.internal.ads.zzxo;
import com.google.android.gms.internal.ads.zzzr;

import java.util.List;

public final class PlaybackState {
    /**
     * Volatile, so a write on one thread is visible to readers on other threads without locking.
     */
    public volatile long bufferedPositionUs;
    public final zzbf timeline;
    public final zzxo periodId;
    public final long requestedContentPositionUs;
    public final long discontinuityStartPositionUs;
    public final int playbackState;
    public final zzjn trackSelectorResult;
    public final boolean isLoading;
    public final zzzr trackGroups;
    public final zzabm seekParameters;
    public final List staticMetadata;
    public final zzxo loadingPeriodId;
    public final boolean playWhenReady;
    public final int playWhenReadyChangeReason;
    public final int playbackSuppressionReason;
    public final zzav playbackParameters;
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;
    /**
     * withNewPosition stores SystemClock.elapsedRealtime() here, the milliseconds since boot at
     * that moment; createInitial stores 0.
     */
    public volatile long contentPositionUs;

    /**
     * Stores each argument as given, with no checks; the staticMetadata list is kept by reference.
     */
    public PlaybackState(zzbf timeline, zzxo periodId, long requestedContentPositionUs, long discontinuityStartPositionUs, int playbackState, zzjn trackSelectorResult, boolean isLoading, zzzr trackGroups, zzabm seekParameters, List staticMetadata, zzxo loadingPeriodId, boolean playWhenReady, int playWhenReadyChangeReason, int playbackSuppressionReason, zzav playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs, long positionUs, long contentPositionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
        this.playbackState = playbackState;
        this.trackSelectorResult = trackSelectorResult;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.seekParameters = seekParameters;
        this.staticMetadata = staticMetadata;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyChangeReason = playWhenReadyChangeReason;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.positionUs = positionUs;
        this.contentPositionUs = contentPositionUs;
    }

    /**
     * The starting state uses the empty timeline, with UNSET_PERIOD as both the current and the
     * loading period. The requested content position is -9223372036854775807, one above
     * Long.MIN_VALUE, and the state code is 1. There is no track selector result, loading is off,
     * playWhenReady is false with change reason 1 and suppression reason 0, and every position is
     * 0.
     */
    public static PlaybackState createInitial(zzabm initialSeekParameters) {
        EmptyTimeline emptyTimeline = zzbf.a;
        ListMarker listMarker = zzgxm.b;
        return new PlaybackState(emptyTimeline, UNSET_PERIOD, -9223372036854775807L, 0L, 1, null, false, zzzr.d, initialSeekParameters, com.google.android.gms.internal.ads.s.e, UNSET_PERIOD, false, 1, 0, zzav.d, 0L, 0L, 0L, 0L);
    }

    /**
     * Shared placeholder period id built from a fresh Object and -1; createInitial uses it for
     * both period ids.
     */
    public static final zzxo UNSET_PERIOD = new zzxo(new Object(), -1L);

    /**
     * True only for state 3 with playWhenReady set and suppression reason 0; state 3 with
     * suppression reason 1 gives false.
     */
    public final boolean isPlaying() {
        return this.playbackState == 3 && this.playWhenReady && this.playbackSuppressionReason == 0;
    }

    /**
     * Like every with… method, this reads each volatile long separately at the time of the call
     * and copies it into the new instance.
     */
    public final PlaybackState withIsLoading(boolean loading) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.trackSelectorResult, loading, this.trackGroups, this.seekParameters, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.contentPositionUs);
    }

    /**
     * Replaces the period id, position, requested and discontinuity positions, total buffered
     * duration, track groups, seek parameters and static metadata. bufferedPositionUs, the
     * timeline, the state code and the loading period carry over unchanged.
     */
    public final PlaybackState withNewPosition(zzxo newPeriodId, long newPositionUs, long newRequestedContentPositionUs, long newDiscontinuityStartPositionUs, long newTotalBufferedDurationUs, zzzr newTrackGroups, zzabm newSeekParameters, List newStaticMetadata) {
        return new PlaybackState(this.timeline, newPeriodId, newRequestedContentPositionUs, newDiscontinuityStartPositionUs, this.playbackState, this.trackSelectorResult, this.isLoading, newTrackGroups, newSeekParameters, newStaticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, newTotalBufferedDurationUs, newPositionUs, SystemClock.elapsedRealtime());
    }

    /**
     * The two reasons come before the flag here, while the constructor takes the flag first. They
     * go to playWhenReadyChangeReason and playbackSuppressionReason respectively.
     */
    public final PlaybackState withPlayWhenReady(int changeReason, int suppressionReason, boolean newPlayWhenReady) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.trackSelectorResult, this.isLoading, this.trackGroups, this.seekParameters, this.staticMetadata, this.loadingPeriodId, newPlayWhenReady, changeReason, suppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.contentPositionUs);
    }

    /**
     * Only the loading period changes and periodId stays, so the current and loading periods can
     * differ.
     */
    public final PlaybackState withLoadingPeriodId(zzxo newLoadingPeriodId) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.trackSelectorResult, this.isLoading, this.trackGroups, this.seekParameters, this.staticMetadata, newLoadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.contentPositionUs);
    }

    public final PlaybackState withPlaybackState(int newPlaybackState) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, newPlaybackState, this.trackSelectorResult, this.isLoading, this.trackGroups, this.seekParameters, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.contentPositionUs);
    }

    /**
     * The period ids are not checked against the new timeline.
     */
    public final PlaybackState withTimeline(zzbf newTimeline) {
        return new PlaybackState(newTimeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, this.trackSelectorResult, this.isLoading, this.trackGroups, this.seekParameters, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.contentPositionUs);
    }

    public final PlaybackState withTrackSelectorResult(zzjn newTrackSelectorResult) {
        return new PlaybackState(this.timeline, this.periodId, this.requestedContentPositionUs, this.discontinuityStartPositionUs, this.playbackState, newTrackSelectorResult, this.isLoading, this.trackGroups, this.seekParameters, this.staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, this.totalBufferedDurationUs, this.positionUs, this.contentPositionUs);
    }
}
