/*
 * Passes callbacks from the zzqx interface on to the zzuc behind the owner's Delegator l, mostly
 * by posting an AudioEventRunnable to the Handler of that zzuc's z0 dispatcher. The callbacks a,
 * zzb, zzc and zzd first check that this instance is still the owner's current h and return
 * otherwise, so a replaced listener's events are dropped; zze skips that check. The methods read
 * and write owner state directly: a sets K0, zzc sets M when L is set, and zzd derives a duration
 * and the time since T before posting.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zznd;
import com.google.android.gms.internal.ads.zzqx;
import com.google.android.gms.internal.ads.zzri;
import com.google.android.gms.internal.ads.zzry;
import com.google.android.gms.internal.ads.zzsc;
import com.google.android.gms.internal.ads.zztd;
import com.google.android.gms.internal.ads.zztw;
import com.google.android.gms.internal.ads.zzuc;

public final class ClockListener implements zzqx {
    public final zzri sampleClock;
    public final zztw owner;

    public ClockListener(zztw zztw, zzri zzri) {
        this.owner = zztw;
        this.sampleClock = zzri;
    }

    @Override
    public final void a(final long l) {
        zztw zztw = this.owner;
        // A listener that is no longer the owner's h returns here without touching K0 or posting
        // anything.
        if (this != zztw.h) {
            return;
        }

        Delegator listener = zztw.l;
        if (listener != null) {
            ((zzuc) listener.delegate).K0 = true;
            zzry eventDispatcher = ((zzuc) listener.delegate).z0;
            Handler handler = eventDispatcher.a;

            // Nothing is posted when the dispatcher has no Handler; K0 has already been set true
            // by then.
            if (handler != null) {
                handler.post(new AudioEventRunnable(eventDispatcher, l));
            }
        }
    }

    @Override
    public final void zzb() {
        zztw zztw = this.owner;
        if (this != zztw.h) {
            return;
        }

        Delegator listener = zztw.l;
        if (listener != null) {
            if (zztw.N) {
                zznd wakeupListener = ((zzuc) listener.delegate).H;
                if (wakeupListener != null) {
                    wakeupListener.zza();
                }
            }
        }
    }

    @Override
    public final void zzc() {
        zztw zztw = this.owner;
        if (this != zztw.h) {
            return;
        }

        // This method raises M only while L is set and never clears it.
        if (zztw.L) {
            zztw.M = true;
        }

    }

    @Override
    public final void zzd() {
        zztw zztw = this.owner;
        if (this != zztw.h) {
            return;
        }

        Delegator listener = zztw.l;
        if (listener == null) {
            return;
        }

        // Stays at this initial value when frameSize is -1, so frames are counted only for a known
        // frame size.
        long durationUs = -9223372036854775807L;
        OutputConfig config = zztw.n;
        int frameSize = config.frameSize;
        if (frameSize != -1) {
            // Byte count d divided by the frame size gives whole frames, e.g. 8820 / 4 = 2205;
            // zzfm.v then combines that count with the track's sample rate.
            long frames = config.bufferInfo.d / frameSize;
            zztd track = zztw.r;
            // getClass() dereferences r, so a null track fails here with a NullPointerException
            // before its a field is read.
            track.getClass();
            durationUs = zzfm.v(track.a.getSampleRate(), frames);
        }

        long lastFeedTime = zztw.T;
        // SystemClock.elapsedRealtime() is in milliseconds; with T at 4200 and the clock at 5000
        // this gives 800.
        long elapsedSinceLastFeed = SystemClock.elapsedRealtime() - lastFeedTime;
        listener = zztw.l;
        int bufferSize = zztw.n.bufferInfo.d;
        zzry eventDispatcher = ((zzuc) listener.delegate).z0;
        long durationMs = zzfm.t(durationUs);
        Handler handler = eventDispatcher.a;

        if (handler != null) {
            handler.post(new AudioEventRunnable(eventDispatcher, bufferSize, durationMs, elapsedSinceLastFeed));
        }
    }

    @Override
    public final void zze() {
        // Runs before the l check and without the h identity check, so the static Y is decremented
        // even when no listener is attached or this listener was replaced.
        zztw.Y.getAndDecrement();
        Delegator listener = this.owner.l;
        if (listener != null) {
            int clockValue = this.sampleClock.a;
            zzsc error = new zzsc();
            zzry eventDispatcher = ((zzuc) listener.delegate).z0;
            Handler handler = eventDispatcher.a;

            if (handler != null) {
                // The new zzsc goes out with the constant 1; nothing is posted when the
                // dispatcher's Handler is null.
                handler.post(new AudioEventRunnable(eventDispatcher, error, 1));
            }
        }
    }
}
