/*
 * TimerTask with two modes, one set by each constructor. Kind 0 dismisses an alert dialog and then
 * calls zza on an optional ad overlay. Kind 1 removes the "omidJsSessionService" message listener
 * from the session's b field and posts a PostedTask for the session component's listener to a
 * shared Handler. Both modes cancel the Timer they were given after their work.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzcmi;
import com.google.android.gms.internal.ads.zzelp;
import com.google.android.gms.internal.ads.zzfvy;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public final class DelayedTask extends TimerTask
{
    public final int kind;
    public final Timer timer;
    public final Object target;
    public final Object payload;

    public DelayedTask(zzfvy session, AdSessionHolder holder, Timer timer1) {
        this.kind = 1;
        this.target = holder;
        this.timer = timer1;
        // A null session fails here at construction rather than later inside run.
        Objects.requireNonNull(session);
        this.payload = session;
    }

    public DelayedTask(zzelp owner, AlertDialog alertDialog, Timer timer1, zzm overlay) {
        this.kind = 0;
        this.target = alertDialog;
        this.timer = timer1;
        this.payload = overlay;
    }

    @Override
    public final void run() {
        // Fields are copied to locals before the switch on kind: 0 takes the dialog path, and any
        // other value takes the session path (the constructors only set 1).
        int i = this.kind;
        Timer currentTimer = this.timer;
        Object currentTarget = this.target;
        Object currentPayload = this.payload;
        switch (i) {
            default: {
                WebViewUtil.removeMessageListener(((zzfvy)currentPayload).b, "omidJsSessionService");
                zzcmi sessionComponent = (zzcmi)((AdSessionHolder)currentTarget).session;
                com.google.android.gms.internal.ads.n listener = sessionComponent.a;
                Handler handler = zzs.zza;
                // Fails before posting if the component has no listener, so no task holding null
                // reaches the handler.
                Objects.requireNonNull(listener);
                handler.post(new PostedTask(listener, 0));
                // Cancelling discards any other tasks scheduled on this timer and lets its thread
                // end, so this task runs at most once.
                currentTimer.cancel();
                break;
            }
            case 0: {
                ((AlertDialog)currentTarget).dismiss();
                currentTimer.cancel();
                // The overlay is optional; when it is null, only the dialog is dismissed and the
                // timer cancelled.
                if(((zzm)currentPayload) != null) {
                    ((zzm)currentPayload).zza();
                }
                return;
            }
        }
    }

}
