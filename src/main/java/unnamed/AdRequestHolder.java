/*
 * Holds a single zzcxp, created when the class loads and shared by all callers.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcxp;

public abstract class AdRequestHolder {
    public static final zzcxp SHARED = new zzcxp();
}
