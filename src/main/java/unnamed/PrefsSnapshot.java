/*
 * Pairs a SharedPreferences instance with a set of keys in final fields set once by the
 * constructor.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsSnapshot {
    public final SharedPreferences preferences;
    public final Set keys;

    public PrefsSnapshot(SharedPreferences preferences, Set keys) {
        this.preferences = preferences;
        this.keys = keys;
    }
}
