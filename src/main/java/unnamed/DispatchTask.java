/*
 * Runs one of two deferred actions chosen by kind, casting target and argument to the types that
 * action needs. Kind 0 updates a PlaybackController from a zzahk timeline, then either notifies
 * its listener or continues preparation. Any other kind passes a Throwable for a zzcub holder on
 * under one of two labels.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzahj;
import com.google.android.gms.internal.ads.zzahk;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzcaq;
import com.google.android.gms.internal.ads.zzcub;

public final class DispatchTask implements Runnable {
    public final Object target, argument;
    public final int kind;

    public DispatchTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                PlaybackController controller = (PlaybackController) target;
                zzahk timeline = (zzahk) argument;
                // Without stream headers the timeline itself becomes the seek map; otherwise a
                // zzahj built from -9223372036854775807L and 0 replaces it.
                controller.seekMap = controller.streamHeaders == null ? timeline : new zzahj(-9223372036854775807L, 0L);
                controller.durationUs = timeline.zza();
                boolean lengthKnown = controller.lengthKnown;
                // Live only when the length is not known and the timeline's duration equals that
                // same constant.
                controller.live = !lengthKnown && timeline.zza() == -9223372036854775807L;
                controller.dataType = true == controller.live ? 7 : 1;
                // Once prepared, changes go to the listener; before that, maybeFinishPrepare
                // carries preparation on.
                if (controller.prepared) {
                    controller.listener.onSourceInfoRefreshed(controller.durationUs, timeline, controller.live);
                    break;
                }
                controller.maybeFinishPrepare();
                break;
            default:
                zzcub holder = (zzcub) target;
                Throwable error = (Throwable) argument;
                ConfigKey key = zzbjg.Vb;
                boolean enabled = (Boolean) zzba.zzc().a(key);
                Context context = holder.a;
                // A config flag picks which label, and which holder field, handles the error.
                if (enabled) {
                    (holder.i = zzcaq.e(context)).a("AttributionReporting", error);
                } else {
                    (holder.h = zzcaq.c(context)).a("AttributionReportingSampled", error);
                }
        }
    }
}
