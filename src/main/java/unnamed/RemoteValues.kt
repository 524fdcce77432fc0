package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Reads one Firebase Remote Config value. Until a fetch activates, the value is the default from
 * res/xml/remote_config.xml (set at start by BaseApp and again by MainActivity).
 */
object RemoteValues {
    @JvmStatic
    fun string(key: String): String = FirebaseRemoteConfig.getInstance().getString(key)

    @JvmStatic
    fun int(key: String): Int = FirebaseRemoteConfig.getInstance().getLong(key).toInt()

    @JvmStatic
    fun bool(key: String): Boolean = FirebaseRemoteConfig.getInstance().getBoolean(key)
}
