/*
 * Reports ad clicks to a weakly held zzdpl target from a callback that carries a string map. After
 * reporting, it calls F on the target's i when a configured boolean flag is on, and then calls H
 * as well if the map has a non-empty "sccg" entry. Mode 0 acts only when "eventName" is "_ac", and
 * any other mode acts on every call. Once the target has been garbage collected, calls do nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbqh;
import com.google.android.gms.internal.ads.zzdlu;
import com.google.android.gms.internal.ads.zzdpl;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class AdClickListener implements zzbqh {
    public final int mode;
    /**
     * Held weakly so this listener does not keep the target alive; get() returns null after
     * collection, and a() then returns without effect.
     */
    public final WeakReference viewRef;

    public AdClickListener(zzdpl target, int i) {
        this.mode = i;
        switch (i) {
            case 1:
                this.viewRef = new WeakReference(target);
                return;
            default:
                this.viewRef = new WeakReference(target);
                return;
        }
    }

    @Override
    public final void a(Object obj, Map map) {
        switch (this.mode) {
            default:
                zzdpl target = (zzdpl) this.viewRef.get();
                if (target != null) {
                    zzdlu controller = target.i;
                    target.h.onAdClicked();
                    if (((Boolean) zzba.zzc().a(zzbjg.sc)).booleanValue()) {
                        controller.F();
                        // TextUtils.isEmpty treats a missing key (null) and an empty string alike,
                        // so H runs only after F and only for a present, non-empty value.
                        if (!TextUtils.isEmpty((CharSequence) map.get("sccg"))) {
                            controller.H();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 0:
                zzdpl target2 = (zzdpl) this.viewRef.get();
                if (target2 != null) {
                    zzdlu controller2 = target2.i;
                    // Calling equals on the literal means a missing or null eventName just skips
                    // the call instead of throwing.
                    if ("_ac".equals((String) map.get("eventName"))) {
                        target2.h.onAdClicked();
                        if (((Boolean) zzba.zzc().a(zzbjg.sc)).booleanValue()) {
                            controller2.F();
                            if (!TextUtils.isEmpty((CharSequence) map.get("sccg"))) {
                                controller2.H();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
