/*
 * Relays a background or foreground change to every registered FirebaseApp. Under FirebaseApp.lock
 * it copies the instance map's values and walks that copy, skipping apps whose active flag is
 * false. For each active app it visits the listeners. Only a change to foreground (z false) does
 * anything: it calls onForeground on the object held in that listener's app.appName.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateNotifier implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference instance = new AtomicReference();

    @Override
    public final void onBackgroundStateChanged(boolean z) {
        synchronized (FirebaseApp.lock) {
            // Copying into an ArrayList means the loop works on a copy of the map's values, not on
            // the map itself.
            Iterator it = new ArrayList(FirebaseApp.instances.values()).iterator();
            while (it.hasNext()) {
                FirebaseApp firebaseApp = (FirebaseApp) it.next();
                if (firebaseApp.active.get()) {
                    Log.d("FirebaseApp", "Notifying background state change listeners.");
                    Iterator it2 = ((CopyOnWriteArrayList<BackgroundListener>) firebaseApp.listeners).iterator();
                    while (it2.hasNext()) {
                        FirebaseApp app = ((BackgroundListener) it2.next()).app;
                        // z true reports a move to background, and that case notifies no one.
                        if (!z) {
                            ((ForegroundHandler) app.appName.get()).onForeground();
                        }
                    }
                }
            }
        }
    }
}
