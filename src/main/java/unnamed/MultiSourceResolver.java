/*
 * Looks up a resolver entry by integer type and key, returning a zzemq or null. The direct map is
 * checked first for any type. After that, type 1 is passed to the zzcyo from delegateProvider,
 * type 4 is answered from the wrapped map and then the fallback map, and every other type returns
 * null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcyo;
import com.google.android.gms.internal.ads.zzdrb;
import com.google.android.gms.internal.ads.zzemq;
import com.google.android.gms.internal.ads.zzemr;
import com.google.android.gms.internal.ads.zzeow;
import com.google.android.gms.internal.ads.zzinv;

import java.util.Map;

public final class MultiSourceResolver implements zzcyo {
    public final Map directEntries;
    public final Map fallbackEntries;
    public final Map wrappedEntries;
    public final zzinv delegateProvider;
    public final zzdrb options;

    public MultiSourceResolver(Map directEntries, Map fallbackEntries, Map wrappedEntries, zzinv delegateProvider, zzdrb options) {
        this.directEntries = directEntries;
        this.fallbackEntries = fallbackEntries;
        this.wrappedEntries = wrappedEntries;
        this.delegateProvider = delegateProvider;
        this.options = options;
    }

    @Override
    public final zzemq a(int type, String key) {
        zzeow wrapped;
        zzemq delegate;
        // A key present here bypasses all type checks, so it overrides delegation and wrapping.
        zzemq direct = (zzemq) this.directEntries.get(key);
        if (direct != null) {
            return direct;
        }

        // Type 1 is resolved through the delegate resolver, if the options allow it
        if (type == 1) {
            // A null options.d blocks delegation, so type 1 yields null even if the delegate holds
            // the key.
            if (this.options.d == null) {
                return null;
            }
            // The provider is asked for a resolver on each call.
            delegate = ((zzcyo) this.delegateProvider.zzb()).a(1, key);
            if (delegate == null) {
                return null;
            }
            return new zzemr(delegate, AdapterWrapMode.DIRECT);
        }

        if (type != 4) {
            return null;
        }

        // Wrapped entries win over fallback ones, so a key in both maps comes back as CONVERTED.
        wrapped = (zzeow) this.wrappedEntries.get(key);
        if (wrapped != null) {
            return new zzemr(wrapped, AdapterWrapMode.CONVERTED);
        }

        delegate = (zzemq) this.fallbackEntries.get(key);
        // For example, type 4 with the key only in fallbackEntries gives a DIRECT zzemr, and with
        // the key in neither map gives null.
        return delegate != null ? new zzemr(delegate, AdapterWrapMode.DIRECT) : null;
    }
}
