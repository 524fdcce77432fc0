/*
 * Keeps one value in storage and serves it through a cached, versioned read path and a serialized
 * write path. Reads check the in-memory cache against the coordinator's version and only fall back
 * to a locked or try-locked read when the versions differ. Updates go through writeActor, whose
 * messages handleUpdate runs, completing each caller's ack. The collector count starts one job on
 * scope for the first collector and cancels it after the last. The connection and the coordinator
 * are created lazily on first use.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class DataStoreImpl(
    val storage: Storage,
    initTasksList: List<*>,
    val corruptionHandler: DataCorruptionHandler,
    val scope: CoroutineScope,
) : DataStore {
    /**
     * Guarded by collectorMutex and changed only by incrementCollectors and decrementCollectors,
     * so collectionJob is launched and cancelled exactly at the 0/1 boundary.
     */
    var activeCollectors = 0
    private val dataFlow = BlockFlow(1, DataStoreBlock(this, null, 4))
    var collectionJob: Job? = null

    val collectorMutex = Mutex()

    val inMemoryCache = StateCache(18)

    val initRunner = InitTasksRunner(this, initTasksList)

    val connectionLazy = lazy(LazyProvider(this, 0))

    val coordinatorLazy = lazy(LazyProvider(this, 1))

    val writeActor =
        UpdateActor(scope, ActorCallback(3, this), ActorHandler(7), MessageBlock(this, null, 7))

    override suspend fun updateData(transform: suspend (t: Any?) -> Any?): Any? {
        // Rejects nested updates of the same store from inside a running update.
        val parentElement = coroutineContext[UpdateGuardElement.Key]
        parentElement?.checkNotUpdating(this)
        // The transform runs with a new guard element chained to any parent one, so an update
        // nested inside it can be detected.
        return withContext(
            UpdateGuardElement(parentElement, this),
            DataStoreBlock(this, transform, null, 5),
        )
    }

    suspend fun decrementCollectors() {
        collectorMutex.withLock {
            // Only the drop to zero cancels: going from 2 to 1 keeps the job. Clearing the field
            // lets the next first collector launch a new job.
            if (--activeCollectors == 0) {
                collectionJob?.cancel()
                collectionJob = null
            }
        }
    }

    val coordinator: VersionCoordinator
        get() = coordinatorLazy.value as VersionCoordinator

    suspend fun handleUpdate(update: UpdateMessage) {
        // The ack gets either the result or the thrown exception, so a failing transform reaches
        // the waiting caller instead of escaping this method.
        update.ack.completeWith(
            runCatching {
                // In a context sum the right side wins on shared keys, so the current context
                // overrides the caller's elements and the caller's other elements are kept.
                withContext(update.callerContext + coroutineContext, MessageBlock(this, update, null, 5))
            }
        )
    }

    suspend fun incrementCollectors() {
        collectorMutex.withLock {
            if (++activeCollectors == 1) {
                collectionJob = scope.launch(block = CollectorBlock(this, null, 1))
            }
        }
    }

    suspend fun readAndInitialize() {
        // Read before init runs, so a failure is recorded with the version seen before any work.
        val preLockVersion = coordinator.getVersion()
        try {
            initRunner.runIfNeeded()
        } catch (throwable: Throwable) {
            // Remembers the failure together with the version it was read at.
            inMemoryCache.update(ReadFailureState(preLockVersion, throwable))
            // Rethrown after caching so the caller still fails.
            throw throwable
        }
    }

    suspend fun readState(requireLock: Boolean): State {
        val currentState = inMemoryCache.current()
        if (currentState is FinalState) {
            error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
        }
        val latestVersion = coordinator.getVersion()
        val isData = currentState is DataState
        // -1 marks "no cached data", so a non-data state never matches the coordinator version and
        // always reaches the locked read.
        val cachedVersion = if (isData) (currentState as DataState).version else -1
        // The cached data is still current when its version matches.
        if (isData && latestVersion == cachedVersion) {
            return currentState
        }
        // Without requireLock the read is tried with the cached version; with it the full lock is
        // taken. Either block yields a (state, shouldCache) pair.
        val pair =
            (if (!requireLock) {
                coordinator.tryLock(VersionedReadBlock(this, cachedVersion, null, 0))
            } else {
                coordinator.lock(LockedReadBlock(this, null, 0))
            }) as Pair<*, *>
        val newState = pair.component1() as State
        if (pair.component2() as Boolean) {
            inMemoryCache.update(newState)
        }
        return newState
    }

    override val data: Flow<Any?>
        get() = dataFlow

    suspend fun readDataOrHandleCorruption(hasWriteFileLock: Boolean): DataState {
        try {
            if (hasWriteFileLock) {
                // When the write lock is already held, reads directly; null data gets hash 0.
                val data = (connectionLazy.value as StorageConnection).readScope(ReadBlock(3, null))
                val hash = data?.hashCode() ?: 0
                return DataState(hash, coordinator.getVersion(), data)
            }
            val preLockVersion = coordinator.getVersion()
            return coordinator.tryLock(VersionedReadBlock(this, preLockVersion, null, 1)) as DataState
        } catch (ex: DataCorruptedException) {
            val newData = Ref.ObjectRef<Any?>()
            newData.element = corruptionHandler.handleCorruption(ex)
            val version = Ref.IntRef()
            try {
                // Writes the replacement data, taking the lock unless it is already held.
                val recovery = CorruptionRecoveryBlock(newData, this, version, null)
                // With the write lock already held the recovery runs directly; otherwise it runs
                // under the coordinator lock.
                if (hasWriteFileLock) {
                    recovery()
                } else {
                    coordinator.lock(LockedBlock(recovery, null, 1))
                }
            } catch (throwable: Throwable) {
                // The corruption stays the thrown exception, with the recovery failure attached to
                // it as suppressed.
                ex.addSuppressed(throwable)
                throw ex
            }
            val element = newData.element
            // The version is the one the recovery block stored; a null replacement gives hash 0.
            return DataState(element?.hashCode() ?: 0, version.element, element)
        }
    }

    suspend fun writeData(
        newData: Any?,
        updateCache: Boolean,
    ): Int {
        // Filled in by WriteBlock while the write scope runs and read only after it returns.
        val newVersion = Ref.IntRef()
        (connectionLazy.value as StorageConnection).writeScope(
            WriteBlock(newVersion, this, newData, updateCache, null)
        )
        return newVersion.element
    }
}
