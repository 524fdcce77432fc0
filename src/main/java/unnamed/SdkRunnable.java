/*
 * Runnable that passes a stored sdk object to one of three static methods of its class, chosen by
 * an integer kind.
 */
package unnamed;

public final class SdkRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.sdk.m sdk;

    public SdkRunnable(final com.applovin.impl.sdk.m m, final int n) {
        this.kind = n;
        this.sdk = m;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Kind 0 calls d and kind 1 calls e, while any other value calls b.
        switch (kind) {
            default: {
                com.applovin.impl.sdk.m.b(this.sdk);
                break;
            }
            case 0: {
                com.applovin.impl.sdk.m.d(this.sdk);
                break;
            }
            case 1: {
                com.applovin.impl.sdk.m.e(this.sdk);
                break;
            }
        }
    }
}
