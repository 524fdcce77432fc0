package unnamed

import java.util.UUID

class InstallIdProvider(
    val preferences: PreferenceStore
) : InstallIdSource {
    // Reads the stored install id, or creates and stores a new one.
    val installId: Lazy<UUID> = lazy {
        val stored = PreferenceReaders.readString("PREFS_OS_INSTALL_ID", preferences)
        if (stored != null) {
            return@lazy UUID.fromString(stored)
        }
        // The new id is saved under the key read above, so later reads reuse it.
        val uuid = UUID.randomUUID()
        (preferences as PreferenceStoreImpl).saveString("OneSignal", "PREFS_OS_INSTALL_ID", uuid.toString())
        uuid
    }
}
