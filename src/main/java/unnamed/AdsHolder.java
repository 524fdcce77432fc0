/*
 * Exposes one shared zzcvv instance, created once when the class loads.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcvv;

public abstract class AdsHolder {
    public static final zzcvv EMPTY_ADS = new zzcvv();
}
