/*
 * Runs one of four startup actions picked by taskId, each reading its inputs from the shared
 * params object. Id 0 passes the context in params.a to zzfnb.a with true, and id 1 stores that
 * context and params.n on the zzt.zzn() instance at most once. Id 2 hands a new zzcau to a proxy
 * loaded through zzs.zza and logs, rather than throws, if loading or the remote call fails. Any
 * other id checks a saved value against the version in params.b and clears it when the check
 * fails.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbeu;
import com.google.android.gms.internal.ads.zzbew;
import com.google.android.gms.internal.ads.zzbkf;
import com.google.android.gms.internal.ads.zzbmb;
import com.google.android.gms.internal.ads.zzbmc;
import com.google.android.gms.internal.ads.zzcau;
import com.google.android.gms.internal.ads.zzcrj;
import com.google.android.gms.internal.ads.zzeaj;
import com.google.android.gms.internal.ads.zzfnb;

/** Runs one of several startup steps, chosen by {@code taskId}. */
public final class BackgroundInitTask implements Runnable {
    /**
     * Values 0, 1 and 2 each select their own branch; every other value, negative ones included,
     * runs the default branch.
     */
    public final int taskId;

    public final zzcrj params;

    public BackgroundInitTask(zzcrj params, int taskId) {
        this.taskId = taskId;
        this.params = params;
    }

    @Override
    public final void run() {
        zzcau perspective;
        switch (this.taskId) {
            case 0:
                zzfnb.a(this.params.a, true);
                return;
            case 1: {
                zzbkf instance = zzt.zzn();
                Context context = this.params.a;
                zzeaj source = this.params.n;
                // getAndSet(true) tests and sets the flag in one atomic step, so only the first
                // run to get here stores context and source; later or concurrent runs leave them
                // unchanged.
                if (!instance.b.getAndSet(true)) {
                    instance.c = context;
                    instance.d = source;

                    // The package lookup runs only while f is unset and a context exists, and
                    // applyPackage is called only when the resolved name differs from the app's
                    // own package.
                    if (instance.f == null && context != null) {
                        String packageName = PackageResolver.resolvePackageName(context, null, false);
                        if (packageName != null && !packageName.equals(context.getPackageName())) {
                            PackageResolver.applyPackage(context, packageName, instance);
                        }
                    }
                }
                return;
            }
            case 2: {
                perspective = new zzcau();
                zzbmb flagSource = this.params.j;
                try {
                    zzbeu proxy = (zzbmc) zzs.zza(flagSource.a,
                            "com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy",
                            ProxyCreators.FLAG_RETRIEVER_SUPPLIER);
                    Parcel parcel = proxy.E();
                    zzbew.e(parcel, perspective);
                    proxy.c2(parcel, 1);
                } catch (zzr e) {
                    // A zzr from zzs.zza means the proxy could not be created; it is logged and
                    // the task ends normally.
                    zzo.zzi("Could not load com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy:"
                            .concat(String.valueOf(e.getMessage())));
                } catch (RemoteException e) {
                    zzo.zzi("Error calling setFlagsAccessedBeforeInitializedListener: "
                            .concat(String.valueOf(e.getMessage())));
                }
                return;
            }
            default:
                // There is nothing to check when zzJ reports false.
                if (!zzt.zzh().g().zzJ()) return;
                String savedValue = zzt.zzh().g().zzL();
                Context context = this.params.a;
                VersionInfoParcel versionInfoParcel = this.params.b;
                // When zze accepts the saved value for this version, both stored values stay as
                // they are; otherwise the flag is cleared and the value reset to an empty string.
                if (zzt.zzo().zze(context, savedValue, versionInfoParcel.afmaVersion)) return;
                zzt.zzh().g().zzK(false);
                zzt.zzh().g().zzM("");
                return;
        }
    }
}
