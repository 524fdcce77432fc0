/*
 * Callback contract that receives an activity when it starts and again when it stops.
 */
package unnamed;

import android.app.Activity;

public interface ActivityLifecycleListener {
    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);
}
