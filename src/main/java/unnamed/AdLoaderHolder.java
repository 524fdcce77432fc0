/*
 * Holds a single zzdoj, created when the class loads and shared by all callers.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdoj;

public abstract class AdLoaderHolder {
    public static final zzdoj loader = new zzdoj();
}
