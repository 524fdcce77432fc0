/*
 * Defines a zero-valued constant; loading the class also constructs a zzcsc.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcsc;

public abstract class AdSdkConstants {
    public static final int NONE;

    static {
        NONE = 0;
        new zzcsc();
    }
}
