/*
 * Sends an event to a weakly held zzdgq listener through p0 when run. eventType 0 sends
 * DefaultListenerEvent.EVENT, and any other type sends AlternateListenerEvent.EVENT. If the
 * listener has been collected, running does nothing.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdgq;
import com.google.android.gms.internal.ads.zzdjn;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class WeakCallbackRunnable implements Runnable {
    public final int eventType;
    /**
     * Weak, so a queued runnable does not keep the listener alive.
     */
    public final WeakReference listenerRef;

    /**
     * Both cases build the same weak reference, so eventType only decides which event run sends.
     */
    public WeakCallbackRunnable(zzdgq listener, int eventType) {
        this.eventType = eventType;
        switch (eventType) {
            case 1:
                listenerRef = new WeakReference<>(listener);
                return;
            default:
                listenerRef = new WeakReference<>(listener);
                return;
        }
    }

    @Override
    public final void run() {
        int eventType = this.eventType;
        Reference listenerRef = this.listenerRef;
        switch (eventType) {
            case 0:
                {
                    zzdjn listener = (zzdgq) listenerRef.get();
                    if (listener != null) {
                        listener.p0(DefaultListenerEvent.EVENT);
                    }
                    return;
                }
            default:
                {
                    zzdjn listener = (zzdgq) listenerRef.get();
                    if (listener != null) {
                        listener.p0(AlternateListenerEvent.EVENT);
                    }
                    return;
                }
        }
    }
}
