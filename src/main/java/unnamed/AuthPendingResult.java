/*
 * Wraps a zzcz source and a default value by passing both unchanged to the zzdc constructor.
 */
package unnamed;

import com.google.android.gms.internal.auth.zzcz;
import com.google.android.gms.internal.auth.zzdc;

public final class AuthPendingResult extends zzdc {
    public AuthPendingResult(zzcz source, Object defaultValue) {
        super(source, defaultValue);
    }
}
