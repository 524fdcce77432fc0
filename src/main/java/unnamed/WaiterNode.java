/*
 * Node with volatile next and thread links; the no-argument constructor passes itself and the
 * current thread to zzo.f.F.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzo;

public final class WaiterNode {
    /**
     * Built with the marker constructor, so that call is skipped for this shared instance.
     */
    public static final WaiterNode NONE = new WaiterNode(0);
    public volatile WaiterNode next;
    public volatile Thread thread;

    public WaiterNode() {
        zzo.f.F(this, Thread.currentThread());
    }

    // Sentinel constructor: leaves the thread unset.
    public WaiterNode(int marker) {}
}
