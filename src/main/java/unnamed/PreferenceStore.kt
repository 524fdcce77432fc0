package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The app's default shared preferences, read and written by string-resource key.
 */
class PreferenceStore(val context: Context) {

    fun sharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getString(keyRes: Int, defaultValue: String): String =
        sharedPreferences().getString(context.getString(keyRes), defaultValue) ?: defaultValue

    fun getBoolean(keyRes: Int, defaultValue: Boolean): Boolean =
        sharedPreferences().getBoolean(context.getString(keyRes), defaultValue)

    fun saveString(keyRes: Int, value: String) {
        sharedPreferences().edit().putString(context.getString(keyRes), value).apply()
    }
}
