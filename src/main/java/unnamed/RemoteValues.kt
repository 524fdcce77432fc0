package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Reads one Firebase Remote Config value. Until a fetch activates, the value is the default from
 * res/xml/remote_config.xml (set at start by BaseApp and again by MainActivity). Before Firebase
 * has started (no FirebaseApp yet) each read gives the type's empty value.
 */
object RemoteValues {
    private fun config(): FirebaseRemoteConfig? =
        try {
            FirebaseRemoteConfig.getInstance()
        } catch (e: IllegalStateException) {
            // no default FirebaseApp yet
            null
        }

    @JvmStatic
    fun string(key: String): String = config()?.getString(key) ?: ""

    @JvmStatic
    fun int(key: String): Int = config()?.getLong(key)?.toInt() ?: 0

    @JvmStatic
    fun bool(key: String): Boolean = config()?.getBoolean(key) ?: false
}
