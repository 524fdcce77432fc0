package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The scanner settings in the app's default shared preferences; keys are string resources.
 * Numbers are stored as strings, as preference screens keep them.
 */
class PreferenceStore(val context: Context) {
    fun sharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun getSharedPreferences(): SharedPreferences = sharedPreferences()

    fun getString(key: Int, defaultValue: String): String =
        sharedPreferences().getString(context.getString(key), defaultValue) ?: defaultValue

    fun getBoolean(key: Int, defaultValue: Boolean): Boolean =
        sharedPreferences().getBoolean(context.getString(key), defaultValue)

    fun saveString(key: Int, value: String) {
        sharedPreferences().edit().putString(context.getString(key), value).apply()
    }

    fun setInt(key: Int, value: Int) {
        sharedPreferences().edit().putString(context.getString(key), value.toString()).apply()
    }
}
