/*
 * Wraps the "wifiPref" SharedPreferences file to hold a splash flag, a theme name and any int or
 * String entries. Each setter writes through apply(), so readers see the value at once while the
 * disk write happens in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {

        // getClass() here only forces a NullPointerException for a null context.
        context.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences("wifiPref", 0);
        sharedPreferences.getClass();
        this.prefs = sharedPreferences;
    }

    public final boolean isFromSplash() {
        // Returns true until something stores false.
        return this.prefs.getBoolean("get_from_splash", true);
    }

    public final void setFromSplash(boolean getFromSplash) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.getClass();
        editor.putBoolean("get_from_splash", getFromSplash);
        editor.apply();
    }

    public final String getTheme() {
        // Returns "light" when no theme has been saved.
        return this.prefs.getString("myTheme", "light");
    }

    /**
     * The argument order is value then key, the reverse of saveString.
     */
    public final void saveInt(int value, String key) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.getClass();
        editor.putInt(key, value);
        editor.apply();
    }

    public final void saveString(String key , String value) {

        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.getClass();
        editor.putString(key, value);
        editor.apply();
    }

    public final void setTheme(String value) {
        SharedPreferences sharedPreferences = this.prefs;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.getClass();
        editor.putString("myTheme", value);
        editor.apply();
    }
}
