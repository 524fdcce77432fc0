/*
 * Runnable that holds an applovin mediation plugin and an Activity and, when run, passes both to
 * one of three static methods of that plugin class, chosen by an integer kind fixed at
 * construction.
 */
package unnamed;

import android.app.Activity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.mediation.h applovinPlugin;
    public final Activity activity;

    public ActivityRunnable(final com.applovin.impl.mediation.h plugin, final Activity activity, final int kind) {
        this.kind = kind;
        this.applovinPlugin = plugin;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Kind 0 calls c and kind 1 calls d, while every other value falls to n; each call
        // receives the stored plugin and activity.
        switch (this.kind) {
            default: {
                com.applovin.impl.mediation.h.n(this.applovinPlugin, this.activity);
                break;
            }
            case 0: {
                com.applovin.impl.mediation.h.c(this.applovinPlugin, this.activity);
                break;
            }
            case 1: {
                com.applovin.impl.mediation.h.d(this.applovinPlugin, this.activity);
                break;
            }
        }
    }
}
