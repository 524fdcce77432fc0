/*
 * Runnable that calls one of three static k4 methods on the stored target, chosen by the type
 * given at construction: 0 calls b, 1 calls d, and any other value calls e.
 */
package unnamed;

import com.applovin.impl.k4;

public final class DispatchRunnable implements Runnable {
    public final k4 target;
    public final int type;

    public DispatchRunnable(k4 impl, int type) {
        this.type = type;
        this.target = impl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        k4 target = this.target;
        switch (type) {
            case 0:
                k4.b(target);
                return;
            case 1:
                k4.d(target);
                return;
            default:
                k4.e(target);
                return;
        }
    }
}
