/*
 * Passes navigation events on to its owner only when the boolean flag read through zzba.zzc() is
 * on and the owner's d field is non-null. The forwarded task carries the event code and the
 * constant 8 and runs on the zzcgj.a executor, not on the caller's thread.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbkf;
import com.google.android.gms.internal.ads.zzcgj;

public final class NavigationCallbackProxy extends TabNavigationCallback {
    public final zzbkf owner;

    public NavigationCallbackProxy(zzbkf owner) {
        this.owner = owner;
    }

    @Override // unnamed.TabNavigationCallback
    public final void onNavigationEvent(int navigationEvent, Bundle bundle) {
        // The bundle is never used; only the event code is passed on.
        if (((Boolean) zzba.zzc().a(zzbjg.H5)).booleanValue()) {
            zzbkf callbackOwner = this.owner;
            if (callbackOwner.d != null) {
                zzcgj.a.execute(new CallbackTask(navigationEvent, 8, callbackOwner));
            }
        }
    }
}
