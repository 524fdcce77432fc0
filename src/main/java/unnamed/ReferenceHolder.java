/*
 * Implements zzfis and holds one mutable zzflw reference.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfis;
import com.google.android.gms.internal.ads.zzflw;

public final class ReferenceHolder implements zzfis {
    public zzflw delegate;
}
