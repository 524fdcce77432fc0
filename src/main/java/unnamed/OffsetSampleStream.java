/*
 * Wraps another sample stream and shifts its timeline by a fixed offset. Values read through a
 * move later by offsetUs, and positions passed to j move earlier by the same amount, so callers
 * see one consistent shifted view; zza and zzb pass straight through.
 */
package unnamed;

import com.google.android.gms.internal.ads.zziy;
import com.google.android.gms.internal.ads.zzma;
import com.google.android.gms.internal.ads.zzzg;

public final class OffsetSampleStream
implements zzzg {
    public final zzzg delegate;
    public final long offsetUs;

    public OffsetSampleStream(zzzg zzzg, long l) {
        this.delegate = zzzg;
        this.offsetUs = l;
    }

    @Override
    public final int a(zzma zzma, zziy zziy, int n) {
        zzzg zzzg = this.delegate;
        int n2 = zzzg.a(zzma, zziy, n);
        // Only a delegate result of -4 gets its zziy.e shifted, so e of 1000 with an offset of 500
        // becomes 1500. Every other result passes through untouched.
        if (n2 == -4) {
            long l = zziy.e;
            long l2 = this.offsetUs;
            zziy.e = l += l2;
            return -4;
        }
        return n2;
    }

    @Override
    public final int j(long l) {
        zzzg zzzg = this.delegate;
        long l2 = this.offsetUs;
        return zzzg.j(l -= l2);
    }

    @Override
    public final boolean zza() {
        zzzg zzzg = this.delegate;
        return zzzg.zza();
    }

    @Override
    public final void zzb() {
        zzzg zzzg = this.delegate;
        zzzg.zzb();
    }
}
