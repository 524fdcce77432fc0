/*
 * Creates one zzgfv when the class loads and shares it with all callers.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgfv;

public abstract class SharedInstanceHolder {
    public static final zzgfv SHARED_INSTANCE = new zzgfv();
}
