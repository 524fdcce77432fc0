/*
 * Gives crash reporting two lazily built store graphs and a way to log what files sit in the store
 * directory. Each graph opens its store through openStore with a different provider bound to this
 * instance, then builds its stores on top of the one persister. start hands a StorageTask to
 * CrashDispatcher, but only while the runtime is enabled.
 */
package unnamed

import java.io.File

class CrashReportStorage(private val appContext: ApplicationService, private val config: AppConfig) :
    CrashStorage {
    companion object {
        const val LATEST_VERSION: Int = 0
    }

    /**
     * Built on first access only. The persister opened here is shared by both report stores and by
     * the combiner that joins them.
     */
    private val primaryStore: Lazy<PrimaryStore> = lazy {
        // The cast requires appContext to be that concrete ApplicationService class; any other
        // implementation throws ClassCastException when the lazy is first read.
        val context = (appContext as com.onesignal.core.internal.application.impl.ApplicationService).appContext
        val storeSerializer = ValueProvider(this)
        val persister = RoomEntityInsertionAdapter.openStore(context, storeSerializer)
        val cacheStore = CacheWriter()

        val authStore = ReportFileStore(persister)
        val authV3Store = ReportDirectoryStore(persister)

        val storeManager = StoreCombiner(persister, authStore, authV3Store)
        PrimaryStore(storeManager, persister, cacheStore)
    }

    /**
     * Here the opened store is wrapped first, and the wrapper's store must be a StorageLocation,
     * because its directory path feeds the StoreOwner.
     */
    private val secondaryStore: Lazy<SecondaryStore> = lazy {
        val context = (appContext as com.onesignal.core.internal.application.impl.ApplicationService).appContext
        val storeSerializer = OwnerGetterLambda(this)
        val storePersister = RoomEntityInsertionAdapter.openStore(context, storeSerializer)
        val persister = StoreWrapper(storePersister)

        val cacheStore = CacheBuffer()
        val configStore = CachedStoreCombiner(cacheStore, StoreAccessor(persister))

        val userStore = StoreManager(persister, configStore, JsonReportStore(persister), JsonIndexStore(persister))

        val debugStore = StoreOwner((persister.store as StorageLocation).getDirectoryPath())
        SecondaryStore(persister, userStore, debugStore, cacheStore)
    }

    fun logStorageInventory(reason: String) {
        try {
            val context = (appContext as com.onesignal.core.internal.application.impl.ApplicationService).appContext
            val storageDirectoryName =
                RoomEntityInsertionAdapter.openStore(context, DirectoryNameProvider(this)).getDirectoryPath()
            val capturedAtMs = System.currentTimeMillis()
            // listFiles gives null when the path is not a readable directory, and orEmpty turns
            // that into an empty list, so a report with no entries is still logged. Subdirectories
            // are left out.
            val files = File(storageDirectoryName)
                .listFiles()
                ?.filter { it.isFile }
                ?.map { file ->
                    FileEntry(
                        file.name,
                        file.lastModified(),
                        file.length()
                    )
                }
                .orEmpty()

            val report = CrashFormatter.formatInventory(reason, storageDirectoryName, files, capturedAtMs)
            AppLogger.log(LogLevel.INFO, report, null)
        } catch (throwable: Throwable) {
            AppLogger.log(LogLevel.WARN, "OneSignal: Crash storage inventory failed: $throwable", throwable)
        }
    }

    override fun start() {
        // With the runtime disabled nothing is launched and start returns at once.
        if (!OneSignalRuntime.isEnabled) {
            return
        }

        CrashDispatcher.launch(
            StorageTask(
                this,
                null
            )
        )
    }
}
