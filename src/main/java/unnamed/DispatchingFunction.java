/*
 * Applies one of several mappings, chosen by kind, using the three objects given at construction.
 * Kind 0 treats the input as a zzfld and builds a zzat for the Context in target. It fills it from
 * two of the input's fields, the afmaVersion of the VersionInfoParcel in config and field g of the
 * zzflw in provider. Every other kind ignores the input: it takes a zzclm from target and calls x
 * on it when the zzfld in config has M set. It then calls zzJ and onPause and returns d() from the
 * provider, typed as zzcvo, zzdmy or zzdwl.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcvo;
import com.google.android.gms.internal.ads.zzdmy;
import com.google.android.gms.internal.ads.zzdwl;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzflw;
import com.google.android.gms.internal.ads.zzgub;

public final class DispatchingFunction implements zzgub {
   // Selects which of the branches in apply() runs.
   public final int kind;
   /**
    * The runtime types of target, config and provider must match kind, since apply casts them; a
    * mismatch throws ClassCastException.
    */
   public final Object target;
   public final Object config;
   public final Object provider;

   public DispatchingFunction(int kind, Object target, Object config, Object provider) {
      this.kind = kind;
      this.target = target;
      this.config = config;
      this.provider = provider;
   }

   @Override
   public final Object apply(Object input) {
      switch (this.kind) {
         case 0:
            zzfld adConfig = (zzfld)input;
            zzat result = new zzat((Context)this.target);
            result.zze(adConfig.B);
            result.zzf(adConfig.C.toString());
            result.zzd(((VersionInfoParcel)this.config).afmaVersion);
            result.zzc(((zzflw)this.provider).g);
            return result;
         case 1:
            zzclm view = (zzclm)this.target;
            if (((zzfld)this.config).M) {
               view.x();
            }

            zzcvo cvoProvider = (zzcvo)this.provider;
            view.zzJ();
            view.onPause();
            return cvoProvider.d();
         case 2:
            zzclm pausedView = (zzclm)this.target;
            if (((zzfld)this.config).M) {
               pausedView.x();
            }

            zzdmy dmyProvider = (zzdmy)this.provider;
            pausedView.zzJ();
            pausedView.onPause();
            return dmyProvider.d();
         default:
            zzclm defaultView = (zzclm)this.target;
            if (((zzfld)this.config).M) {
               defaultView.x();
            }

            zzdwl dwlProvider = (zzdwl)this.provider;
            defaultView.zzJ();
            defaultView.onPause();
            return dwlProvider.d();
      }
   }
}
