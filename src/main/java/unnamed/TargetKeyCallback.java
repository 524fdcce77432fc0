/*
 * Binds a fixed key to a zzww target, so each callback through a forwards its two arguments to the
 * target's s method together with that key.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzwp;
import com.google.android.gms.internal.ads.zzww;
import com.google.android.gms.internal.ads.zzxp;

public final class TargetKeyCallback implements zzxp {
    public final Object key;
    public final zzww target;

    public TargetKeyCallback(zzww target, Object object) {
        this.target = target;
        this.key = object;
    }

    @Override
    public final void a(zzwp zzwp, zzbf zzbf) {
        this.target.s(this.key, zzwp, zzbf);
    }
}
