/*
 * Delivers one stored ad error to a listener, and kind decides which listener type receives it.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzdds;
import com.google.android.gms.internal.ads.zzddt;
import com.google.android.gms.internal.ads.zzdjm;

public final class AdErrorCallback implements zzdjm {
    public final int kind;
    public final zze adError;

    public AdErrorCallback(int i, zze zzeVar) {
        this.kind = i;
        this.adError = zzeVar;
    }

    @Override
    public final void zza_3(Object obj) {
        int i = this.kind;
        zze error = this.adError;
				switch (i) {
            case 0:
                ((zzdds) obj).e0(error);
                return;
            default:
                ((zzddt) obj).zzc(error);
        }
    }
}
