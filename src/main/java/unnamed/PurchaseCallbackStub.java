/*
 * Billing stub that only keeps the callback it was given and declares no methods of its own.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbb;
import com.google.android.gms.internal.play_billing.zzp;

public final class PurchaseCallbackStub extends zzbb {
    public final zzp callback;

    public PurchaseCallbackStub(zzp callback) {
        this.callback = callback;
    }

}
