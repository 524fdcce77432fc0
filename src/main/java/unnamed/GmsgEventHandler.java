/*
 * Handles a GMSG event in one of three ways, fixed by the constructor that built the handler. Kind
 * 0 reads the u entry and calls b on a zzfte with a weakly held zzdpl listener's D field. Kind 1
 * forwards the event to another zzbqh while its weak target lives, and otherwise calls c on its
 * zzdvv owner with this handler. Kind 2 passes the map to zzbqg.b, then starts zzbqg.a on the u
 * URL and attaches a BillingFlowLauncher callback that runs on the zzcgj.a executor. The four
 * Object fields hold different types per kind, and a casts them to match.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzbqg;
import com.google.android.gms.internal.ads.zzbqh;
import com.google.android.gms.internal.ads.zzcgj;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcub;
import com.google.android.gms.internal.ads.zzdlw;
import com.google.android.gms.internal.ads.zzdpl;
import com.google.android.gms.internal.ads.zzdvv;
import com.google.android.gms.internal.ads.zzele;
import com.google.android.gms.internal.ads.zzfrg;
import com.google.android.gms.internal.ads.zzfte;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class GmsgEventHandler implements zzbqh {
    /**
     * Selects the branch in a: 0 and 1 are explicit cases, and 2 falls into the default branch.
     */
    public final int kind;
    /**
     * A WeakReference for kinds 0 and 1, and a zzdlw for kind 2.
     */
    public final Object source;
    public final Object argument;
    public final Object processor;
    public final Object owner;

    /**
     * Kind 0 keeps the listener only through a WeakReference, so this handler does not keep it
     * alive.
     */
    public GmsgEventHandler(zzdpl adListener, zzfte processor, zzv argument, zzfrg owner) {
        this.kind = 0;
        this.source = new WeakReference<>(adListener);
        this.processor = processor;
        this.argument = argument;
        this.owner = owner;
    }

    @Override
    public final void a(Object obj, Map map) {
        int kind = this.kind;
        Object argument = this.argument;
        Object processor = this.processor;
        Object owner = this.owner;
        Object source = this.source;
        switch (kind) {
            case 0:
                {
                    // The listener may already have been collected, and then the event is dropped.
                    zzdpl adListener = (zzdpl) ((WeakReference) source).get();
                    String str = (String) map.get("u");
                    // A live listener and a non-empty u entry are both needed. A missing, null or
                    // empty u is ignored without a log.
                    if (adListener != null && !TextUtils.isEmpty(str)) {
                        ((zzfte) processor).b(str, (zzv) argument, (zzfrg) owner, adListener.D);
                    }
                    return;
                }
            case 1:
                {
                    // Unregisters itself once the referenced target is gone
                    Object referent = ((WeakReference) source).get();
                    if (referent == null) {
                        ((zzdvv) owner).c((String) processor, this);
                    } else {
                        ((zzbqh) argument).a(referent, map);
                    }
                    return;
                }
            default:
                {
                    // In this branch the caller's object must be a zzclm, or the cast throws
                    // ClassCastException.
                    zzclm webView = (zzclm) obj;
                    zzbqg.b(map, (zzdlw) source);
                    String str = (String) map.get("u");
                    // A missing u entry is only logged, and no future or callback is created.
                    if (str == null) {
                        int i = zze.zza;
                        zzo.zzi("URL missing from click GMSG.");
                    } else {
                        zzele eventSink = (zzele) owner;
                        zzfte urlProcessor = (zzfte) processor;
                        zzcub clickTracker = (zzcub) argument;
                        // The result of zzbqg.a is handled later, once the FutureCallbackRunnable
                        // runs on the zzcgj.a executor, not inside this call.
                        ListenableResult future = zzbqg.a(webView, str);
                        BillingFlowLauncher callback = new BillingFlowLauncher(17, webView, clickTracker, urlProcessor, eventSink);
                        AdExecutor executor = zzcgj.a;
                        future.addListener(new FutureCallbackRunnable(0, future, callback), executor);
                    }
                    return;
                }
        }
    }

    /**
     * Kind 2 holds all four objects strongly because the click branch needs each of them.
     */
    public GmsgEventHandler(zzdlw source, zzcub argument, zzfte processor, zzele owner) {
        this.kind = 2;
        this.source = source;
        this.argument = argument;
        this.processor = processor;
        this.owner = owner;
    }

    /**
     * Kind 1 stores a String in processor. When the weak target is gone, that String and this
     * handler are passed to owner.c.
     */
    public GmsgEventHandler(zzdvv owner, WeakReference source, String processor, zzbqh argument) {
        this.kind = 1;
        this.owner = owner;
        this.source = source;
        this.processor = processor;
        this.argument = argument;
    }
}
