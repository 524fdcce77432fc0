/*
 * Bundles many unrelated callback roles into one class: each constructor fixes an integer kind and
 * a target object, and each interface method either works on target directly or switches on kind
 * and casts target to the type that branch expects. A kind paired with a target of another type
 * therefore fails with ClassCastException at that cast. Paired methods share target state: f
 * installs a loaded object into a field of target and zza_5 clears it again, while zzb_3 and
 * zza(Throwable) are the success and failure sides of the same kind numbers. Kinds not listed in a
 * switch fall into its default branch.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.internal.ads.zzadk;
import com.google.android.gms.internal.ads.zzadn;
import com.google.android.gms.internal.ads.zzbil$zzb;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbmi;
import com.google.android.gms.internal.ads.zzbra;
import com.google.android.gms.internal.ads.zzbxw;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzcct;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcp;
import com.google.android.gms.internal.ads.zzcpa;
import com.google.android.gms.internal.ads.zzcvx;
import com.google.android.gms.internal.ads.zzcvy;
import com.google.android.gms.internal.ads.zzcyl;
import com.google.android.gms.internal.ads.zzczp;
import com.google.android.gms.internal.ads.zzdce;
import com.google.android.gms.internal.ads.zzddt;
import com.google.android.gms.internal.ads.zzdec;
import com.google.android.gms.internal.ads.zzdgv;
import com.google.android.gms.internal.ads.zzdjg;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdol;
import com.google.android.gms.internal.ads.zzdom;
import com.google.android.gms.internal.ads.zzdqm;
import com.google.android.gms.internal.ads.zzdsr;
import com.google.android.gms.internal.ads.zzdve;
import com.google.android.gms.internal.ads.zzdwk;
import com.google.android.gms.internal.ads.zzecu;
import com.google.android.gms.internal.ads.zzedd;
import com.google.android.gms.internal.ads.zzeem;
import com.google.android.gms.internal.ads.zzegi;
import com.google.android.gms.internal.ads.zzehm;
import com.google.android.gms.internal.ads.zzeib;
import com.google.android.gms.internal.ads.zzejg;
import com.google.android.gms.internal.ads.zzekb;
import com.google.android.gms.internal.ads.zzeub;
import com.google.android.gms.internal.ads.zzeui;
import com.google.android.gms.internal.ads.zzeuj;
import com.google.android.gms.internal.ads.zzeul;
import com.google.android.gms.internal.ads.zzeup;
import com.google.android.gms.internal.ads.zzfhk;
import com.google.android.gms.internal.ads.zzfjh;
import com.google.android.gms.internal.ads.zzfjj;
import com.google.android.gms.internal.ads.zzfki;
import com.google.android.gms.internal.ads.zzfla;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzflg;
import com.google.android.gms.internal.ads.zzflo;
import com.google.android.gms.internal.ads.zzfpi;
import com.google.android.gms.internal.ads.zzfpp;
import com.google.android.gms.internal.ads.zzfqc;
import com.google.android.gms.internal.ads.zzfqj;
import com.google.android.gms.internal.ads.zzfvm;
import com.google.android.gms.internal.ads.zzfvy;
import com.google.android.gms.internal.ads.zzfxh;
import com.google.android.gms.internal.ads.zzgks;
import com.google.android.gms.internal.ads.zzgrf;
import com.google.android.gms.internal.ads.zzgrh;
import com.google.android.gms.internal.ads.zzguk;
import com.google.android.gms.internal.ads.zzhbr;
import com.google.android.gms.internal.ads.zzhcv;
import com.google.android.gms.internal.ads.zzibp;
import com.google.android.gms.internal.ads.zzinv;
import com.google.android.gms.internal.ads.zzinx;
import com.google.android.gms.internal.ads.zzne;
import com.google.android.gms.internal.ads.zznj;
import com.google.android.gms.internal.ads.zzql;
import com.google.android.gms.internal.ads.zztg;
import com.google.android.gms.internal.ads.zzti;
import com.google.android.gms.internal.ads.zztm;
import com.google.android.gms.internal.ads.zzto;
import com.google.android.gms.internal.ads.zztp;
import com.google.android.gms.internal.ads.zztr;
import com.google.android.gms.internal.ads.zztw;
import com.google.android.gms.internal.ads.zzuc;
import com.google.android.gms.internal.ads.zzvh;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageHandler implements SignalCallbacks, zznj, zzfjj, zzhcv, zzdjm, zzbmi, HolderFactory, zzdom, zzeup, PostMessageListener, OnCompleteListener, zzgks, SuccessContinuation, Continuation, FactoryLookup, MessageFactoryProvider {
    /**
     * Chooses the branch in the switching methods; it is final, so one instance keeps a single
     * role for its lifetime.
     */
    public final int kind;
    /**
     * Object the chosen role acts on; its runtime type must match what that kind's branch casts it
     * to.
     */
    public final Object target;

    /**
     * Kind 2 wires factories from the component's providers and the three arguments, then stores
     * the last wrapped zzeuj factory as target, which getMediaSource reads through zzb().
     */
    public MessageHandler(AdsComponent component, Context context, String s, zzr size) {
        this.kind = 2;
        zzinx contextFactory = zzinx.a(context);
        zzinx sizeFactory = zzinx.a(size);
        zzinx nameFactory = zzinx.a(s);
        zzinv signalProvider = component.signalProvider;
        zzinv signalSource = zzinv.a(new zzeub(signalProvider));
        zzinv taskProvider = component.taskProvider;
        zzinv taskSource = zzinv.a(new zzfki(taskProvider));
        zzinv clockProvider = component.clockProvider;
        zzinx versionInfo = component.versionInfo;
        int flagValue = ModuleFlags.value;
        // jobSource needs signalSource and taskSource, so those two are built first; the same
        // instances are shared with the zzeuj factory below.
        zzinv jobSource = zzinv.a(new zzfjh(clockProvider, signalSource, taskSource, contextFactory, versionInfo));
        zzcpa module = component.module;
        zzinv requestProvider = component.requestProvider;
        this.target = zzinv.a(new zzeuj(contextFactory, sizeFactory, nameFactory, jobSource, signalSource, taskSource, module, requestProvider, signalProvider));
    }

    /**
     * Keeps the third argument as target under the caller's kind.
     */
    public MessageHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj2;
    }

    public MessageHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Objects.requireNonNull throws NullPointerException for a null session, so kind 18 never
     * holds a null target.
     */
    public MessageHandler(zzeul zzeul) {
        this.kind = 18;
        Objects.requireNonNull(zzeul);
        this.target = zzeul;
    }

    private final void onIgnoredFailure(Throwable th) {
    }

    private final void onIgnoredError(Throwable th) {
    }

    private final void onIgnoredException(Throwable th) {
    }

    public MessageHandler(zzecu zzecu) {
        this.kind = 11;
        Objects.requireNonNull(zzecu);
        this.target = zzecu;
    }

    /**
     * Kind 25 reaches the default branches of zza(Throwable) and zzb_3, which act on the stored
     * zzgrf; zzgrh is only null-checked.
     */
    public MessageHandler(zzgrh zzgrh, zzgrf zzgrf) {
        this.kind = 25;
        this.target = zzgrf;
        Objects.requireNonNull(zzgrh);
    }

    /**
     * Kind 27 keeps only the delegate as target.
     */
    public MessageHandler(ParentScope parent, Delegate delegate, Options options) {
        this.kind = 27;
        this.target = delegate;
    }

    /**
     * Returns true as soon as either of the first two providers in target accepts cls; target must
     * be a MessageFactoryProvider array with at least two entries.
     */
    @Override
    public final boolean hasFactoryFor(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((MessageFactoryProvider[]) this.target)[i].hasFactoryFor(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageFactory getFactoryFor(Class cls) {
        // Index 0 is asked before index 1, so when both support cls the first provider's factory
        // wins.
        for (int i = 0; i < 2; i++) {
            MessageFactoryProvider provider = ((MessageFactoryProvider[]) this.target)[i];
            if (provider.hasFactoryFor(cls)) {
                return provider.getFactoryFor(cls);
            }
        }
        // Reached only when neither provider supports cls; the message carries the class's full
        // name, and null is returned only if this call returns normally.
        ConfigurableDispatcher.throwUnsupported("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public final Callback c(zzcbv zzcbv) {
        // Resolves the zzejg from target's c provider on each call and hands it the request's h
        // field.
        return ((zzejg) ((zzeib) this.target).c.zzb()).k4(zzcbv.h);
    }

    @Override
    public final void d(boolean z, Context context, zzdec zzdec) {
    }

    @Override
    public final void e(MotionEvent event) {
    }

    /**
     * Installs a freshly loaded zzcyl into target while holding target's own lock; zza_5 clears
     * the same field for kind 19 and the default kinds.
     */
    @Override
    public final void f(zzcyl zzcyl) {
        switch (this.kind) {
            case 18: {
                zzeul session = (zzeul) this.target;
                synchronized (session) {
                    // Copies f into the session and calls a() on the loaded object, both inside
                    // the session lock.
                    session.c = zzcyl.f;
                    zzcyl.a();
                }
                return;
            }
            case 19: {
                zzcvx ad = (zzcvx) zzcyl;
                zzfhk loader = (zzfhk) this.target;
                synchronized (loader) {
                    zzcvx previous = loader.k;
                    // The old k gets d() before the new ad takes its place, so only the latest one
                    // stays in k.
                    if (previous != null) {
                        previous.d();
                    }
                    loader.k = ad;
                    zzclm webView = ad.l;
                    if (webView != null) {
                        // The loader is registered on the web view only when ad.l exists.
                        webView.q(loader);
                    }
                    // loader.f receives a zzcvy built from the new ad and the loader's f and h
                    // before a() is called on ad.
                    loader.f.g(new zzcvy(ad, loader, loader.f, loader.h));
                    ad.a();
                }
                return;
            }
            default: {
                // Every kind other than 18 and 19 lands here, so target must be a zzfla.
                zzfla loader = (zzfla) this.target;
                zzdwk ad = (zzdwk) zzcyl;
                synchronized (loader) {
                    loader.d = ad;
                    Flag flag = zzbjg.C4;
                    // Flag C4 decides whether loader.c is copied into ad.u.a; a() is called on the
                    // stored d either way.
                    if ((Boolean) zzba.zzc().a(flag)) {
                        ad.u.a = loader.c;
                    }
                    loader.d.a();
                }
                return;
            }
        }
    }

    @Override
    public final Object zza(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Checked NoSuchAlgorithmException and NoSuchPaddingException from zzibp.a pass straight
        // to the caller.
        return ((zzibp) this.target).a(str, null);
    }

    public final zzeui getMediaSource() {
        // Reads target's zzb() again on each call rather than keeping the result.
        return (zzeui) ((zzinv) this.target).zzb();
    }

    /**
     * Returns two renderers built from target's context: index 0 is the zzuc that receives
     * audioListener and index 1 the zzadn that receives videoListener, both given the same
     * handler.
     */
    public final zzne[] createRenderers(Handler handler, RendererListener videoListener, RendererListener audioListener) {
        Context context = ((zzcku) this.target).c;
        zztp audioSinkBuilder = new zztp(context);
        zzguk.f(!audioSinkBuilder.c);
        audioSinkBuilder.c = true;

        // Defaults are filled only for builder fields still null, so preset values survive; an
        // empty processor array is used when f was not set.
        if (audioSinkBuilder.f == null) {
            zzcp[] audioProcessors = new zzcp[0];
            audioSinkBuilder.f = new zztr(audioProcessors);
        }

        zzti audioCapabilities = audioSinkBuilder.e;
        zztm audioOffloadSupportProvider = audioSinkBuilder.g;

        // With no preset e, defaults for g and d are filled and a zztg builds e; with a preset e
        // the else branch instead passes to zzguk.f whether g and d are still null.
        if (audioCapabilities == null) {
            if (audioOffloadSupportProvider == null) {
                audioSinkBuilder.g = new zztm(context);
            }

            if (audioSinkBuilder.d == null) {
                audioSinkBuilder.d = zzto.a;
            }

            zztg capabilitiesBuilder = new zztg(context);
            zzql parameters = null;

            // parameters stays null unless context is null, in which case the builder's b is used.
            if (context == null) {
                parameters = audioSinkBuilder.b;
            }

            Context builderContext = capabilitiesBuilder.a;
            // b is assigned only when the zztg's own context a is null.
            if (builderContext == null) {
                capabilitiesBuilder.b = parameters;
            }
            // c takes the sink builder's g, which the branch above has just filled if it was
            // missing; a new zztm is made only if it is still null.
            capabilitiesBuilder.c = audioSinkBuilder.g;
            if (capabilitiesBuilder.c == null) {
                capabilitiesBuilder.c = new zztm(builderContext);
            }
            audioSinkBuilder.e = new zzti(capabilitiesBuilder);
        } else {
            boolean noProvider = false;
            zzguk.f(audioOffloadSupportProvider == null);
            if (audioSinkBuilder.d == null) {
                noProvider = true;
            }
            zzguk.f(noProvider);
        }

        // zztw wraps the completed sink builder and goes into zzuc alongside a zzvh built from the
        // same context.
        zztw renderersFactory = new zztw(audioSinkBuilder);

        zzvh selector = new zzvh(context);
        zzuc uc = new zzuc(context, selector, handler, audioListener, renderersFactory);

        zzadk zzadk = new zzadk(context);
        zzadk.d = handler;
        zzadk.e = videoListener;
        zzguk.f(!zzadk.b);
        // With a non-null handler and a null videoListener neither clause of the paired check
        // holds; both non-null satisfies the second clause.
        Handler eventHandler = zzadk.d;
        // Handler and listener must be set together or not at all
        zzguk.f(eventHandler == null && zzadk.e == null || eventHandler != null && zzadk.e != null);
        zzadk.b = true;

        return new zzne[]{uc, new zzadn(zzadk)};
    }

    /**
     * Handles posted JSON of the form {"method": ..., "data": {"adSessionId": ...}}; only
     * startSession and finishSession act, and any other method is ignored.
     */
    @Override
    public final void onPostMessage(WebView webView, PostedMessage message, Uri uri, boolean z, ReplyProxy replyProxy) {
        zzfvy zzfvy = (zzfvy) this.target;
        String str = message.getData();
        try {
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.getString("method");
            JSONObject jSONObject2 = jSONObject.getJSONObject("data");
            // adSessionId is read before the method is checked, so every message needs it; a
            // missing key or malformed JSON throws JSONException, which is only logged.
            String string2 = jSONObject2.getString("adSessionId");

            if (string.equals("startSession")) {
                zzfvy.a(string2);
            } else if (string.equals("finishSession")) {
                // For finishSession with id "s1", the zzfvm under "s1" gets b() and is then
                // removed from d; an unknown id changes nothing.
                HashMap map = zzfvy.d;
                zzfvm zzfvm = (zzfvm) map.get(string2);

                if (zzfvm != null) {
                    zzfvm.b();
                    map.remove(string2);
                }
            }
        } catch (JSONException e) {
            zzfxh.a("Error parsing JS message in JavaScriptSessionService.", e);
        }
    }

    @Override
    public final zzfld zzb() {
        return (zzfld) this.target;
    }

    @Override
    public final Delegator zza() {
        // Creates a new Delegator around target on each call, so callers do not share one.
        return new Delegator((DelegateSource) this.target);
    }

    @Override
    public final JSONObject zzd() {
        return null;
    }

    @Override
    public final JSONObject zzc() {
        return null;
    }

    /**
     * Kinds 5 to 8 hand target to a matching method on obj; every other kind treats obj as a zzfqj
     * and target as a zzfpp whose b is passed to k.
     */
    @Override
    public final void zza_3(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 5:
                ((zzddt) obj).E((zzdol) target);
                return;
            case 6:
                ((zzdgv) obj).G((zzflo) target);
                return;
            case 7:
                ((zzdjg) obj).h((zzbil$zzb) target);
                return;
            case 8:
                ((zzbra) obj).B((zzcct) target);
                return;
            default: {
                zzfqj listener = (zzfqj) obj;
                zzfpp pending = (zzfpp) target;
                zzfqc source = (zzfqc) pending.a;
                listener.k(pending.b);
                return;
            }
        }
    }

    /**
     * Undoes f for kind 19 and the default kinds by clearing the installed field under the same
     * lock f uses; kind 10 works on target's d instead.
     */
    @Override
    public final void zza_5() {
        switch (this.kind) {
            case 10: {
                zzdqm videoController = ((zzdve) this.target).d;
                if (videoController != null) {
                    synchronized (videoController) {
                        // Called with the literal "_videoMediaView" while holding
                        // videoController's lock; nothing happens when d is null.
                        videoController.n.p("_videoMediaView");
                    }
                }
                return;
            }
            case 18:
                // Kind 18 only acquires and releases the session's lock, which waits for any f
                // call holding it to finish.
                synchronized ((zzeul) this.target) {
                }
                return;
            case 19: {
                zzfhk loader = (zzfhk) this.target;
                synchronized (loader) {
                    loader.k = null;
                }
                return;
            }
            default: {
                zzfla loader = (zzfla) this.target;
                synchronized (loader) {
                    loader.d = null;
                }
                return;
            }
        }
    }

    /**
     * Failure side of zzb_3: each kind handled here has a success counterpart with the same number
     * there.
     */
    @Override
    public final void zza(Throwable th) {
        switch (this.kind) {
            // Kind 3 passes false to V where the success path passes true.
            case 3:
                ((zzczp) this.target).f.V(false);
                return;
            // Kinds 4, 12 and 14 do nothing on failure.
            case 4:
                return;
            case 9: {
                // The failure is reported through zzt.zzh().d only when flag y6 is on; otherwise
                // it is dropped.
                Flag flag = zzbjg.y6;
                if ((Boolean) zzba.zzc().a(flag)) {
                    zzt.zzh().d("omid native display exp", th);
                }
                return;
            }
            case 11:
                // Locks this handler rather than the zzecu target, so it is serialized with the
                // success path of the same instance.
                synchronized (this) {
                    zzecu zzecu = (zzecu) this.target;
                    zzecu.c = true;
                    // The int passed is the time since zzecu.d, e.g. 12500 - 12000 = 500; failure
                    // passes false and "Internal Error.", where success passes true and an empty
                    // string.
                    zzecu.d((int) (zzt.zzk().elapsedRealtime() - zzecu.d), "com.google.android.gms.ads.MobileAds", false, "Internal Error.");
                    // e.zzd receives a new Exception rather than th.
                    zzecu.e.zzd(new Exception());
                    return;
                }
            case 12:
                break;
            case 13: {
                Flag flag = zzbjg.n7;
                // With flag n7 on, the error message must fully match zzegi.h; its first group is
                // parsed as an int and stored into stats.b under lock g, the same field success
                // sets from config.f.
                if ((Boolean) zzba.zzc().a(flag)) {
                    String message = th.getMessage();
                    Matcher matcher = zzegi.h.matcher(message);
                    if (matcher.matches()) {
                        String s = matcher.group(1);
                        zzegi service = (zzegi) this.target;
                        int parseInt = Integer.parseInt(s);
                        zzekb stats = service.e;
                        synchronized (stats.g) {
                            stats.b = parseInt;
                        }
                    }
                }
                break;
            }
            case 16: {
                // String.valueOf turns a null message into "null", so the concatenation below
                // still works.
                String s = String.valueOf(th.getMessage());
                int logLevel = zze.zza;
                zzo.zzf("Failed to get offline buffered ping database: ".concat(s));
            }
            // falls through
            case 14:
                return;
            default: {
                // Kind 25 and any unlisted kind: target's b gets th before c() is called on it.
                zzgrf future = (zzgrf) this.target;
                future.b(th);
                future.c();
                return;
            }
        }
    }

    /**
     * Success side; obj's type depends on kind, e.g. a Boolean for 4, a List for 9, a String for
     * 11 and a SQLiteDatabase for 16.
     */
    @Override
    public final void zzb_3(Object obj) {
        switch (this.kind) {
            case 3: {
                zzcbv request = (zzcbv) obj;
                ((zzczp) this.target).f.V(true);
                return;
            }
            case 4: {
                Boolean result = (Boolean) obj;
                ((zzdce) this.target).a.zza();
                return;
            }
            case 9: {
                List list = (List) obj;
                // Only the first element is used; an empty list or a non-zzclm element is caught
                // below, and a null element ends the call without logging.
                try {
                    zzclm webView = (zzclm) list.get(0);
                    if (webView == null) {
                        return;
                    }
                    zzdsr service = (zzdsr) this.target;
                    SingleArgTask task = new SingleArgTask(webView, 5);
                    // The SingleArgTask tagged 5 is handed to service.c's execute.
                    service.c.execute(task);
                    return;
                } catch (IndexOutOfBoundsException | ClassCastException e) {
                    Flag flag = zzbjg.y6;
                    if ((Boolean) zzba.zzc().a(flag)) {
                        zzt.zzh().d("omid native display exp", e);
                    }
                    return;
                }
            }
            case 11: {
                String s = (String) obj;
                // Uses the same lock on this as the failure path; after d reports success, the
                // result string s goes to a DualArgTask tagged 10 run through zzecu.i.
                synchronized (this) {
                    zzecu zzecu = (zzecu) this.target;
                    zzecu.c = true;
                    zzecu.d((int) (zzt.zzk().elapsedRealtime() - zzecu.d), "com.google.android.gms.ads.MobileAds", true, "");
                    zzecu.i.execute(new DualArgTask(10, this, s));
                    return;
                }
            }
            // Marks obj's n before d.b() runs on target.
            case 12:
                ((zzedd) obj).n = true;
                ((zzeem) this.target).d.b();
                return;
            case 13: {
                zzflo response = (zzflo) obj;
                Flag flag = zzbjg.n7;
                // Unlike the failure path, success copies both config.f into stats.b and config.g
                // into stats.c, each under its own lock, g and h.
                if ((Boolean) zzba.zzc().a(flag)) {
                    zzegi service = (zzegi) this.target;
                    zzflg config = response.b.b;
                    zzekb stats = service.e;
                    int value = config.f;
                    synchronized (stats.g) {
                        stats.b = value;
                    }

                    zzekb stats2 = service.e;
                    long time = config.g;
                    synchronized (stats2.h) {
                        stats2.c = time;
                    }
                }
                return;
            }
            case 14:
                ((zzehm) this.target).c.G((zzflo) obj);
                return;
            case 16: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // Exceptions from zza_7 are caught and logged with their message and do not
                // propagate to the caller.
                try {
                    ((zzfpi) this.target).zza_7(database);
                } catch (Exception e) {
                    String s = String.valueOf(e.getMessage());
                    int logLevel = zze.zza;
                    zzo.zzf("Error executing function on offline buffered ping database: ".concat(s));
                }
                return;
            }
            // Kind 25 and unlisted kinds call c() on the zzgrf target without the b step the
            // failure path adds.
            default:
                ((zzgrf) this.target).c();
                return;
        }
    }

    /**
     * Forwards the signal string to target's zze; a RemoteException is logged with an empty
     * message instead of thrown.
     */
    @Override
    public final void onSuccess(String str) {
        try {
            ((zzbxw) this.target).zze(str);
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    @Override
    public final Task then(Object obj) {
        Checks.notNull((Location) obj, "Location must not be null.");
        throw null;
    }

    /**
     * Passes adError.zza() to target's a; a RemoteException is handled as in onSuccess.
     */
    @Override
    public final void onFailure(AdError adError) {
        try {
            ((zzbxw) this.target).a(adError.zza());
        } catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    @Override
    public final Object then(Task task) {
        throw null;
    }

    /**
     * Completes target from a Task: cancellation is checked first, so a canceled task is never
     * treated as a failure; success delivers getResult() to d, and a failure with an exception
     * goes to e.
     */
    @Override
    public final void onComplete(Task task) {
        zzhbr taskHolder = (TaskHolder) this.target;

        if (task.isCanceled()) {
            taskHolder.cancel(false);
            return;
        }

        if (task.isSuccessful()) {
            taskHolder.d(task.getResult());
            return;
        }

        Exception exception = task.getException();

        if (exception != null) {
            taskHolder.e(exception);
            return;
        }

        // Reached only when the task is neither canceled nor successful yet reports no exception.
        ErrorReporter.fail();
    }
}
