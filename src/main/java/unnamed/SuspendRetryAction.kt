/*
 * Wraps reads from a versioned store in a suspend function that tags each result with a version
 * number.
 */
package unnamed

import kotlin.Pair

class SuspendRetryAction(
    val owner: VersionedStore<Any?>,
    val attempts: Int,
    val kind: Int
) {

    // kind 0 reads the state and pairs it with the lock flag; any other kind reads the stored value
    val run: suspend (Boolean) -> Any = { prev: Boolean ->
        when (kind) {
            0 -> {
                val result: FlowValue = try {
                    owner.readVersioned(prev) as FlowValue
                } catch (t: Throwable) {
                    // On failure the version is the attempts count, or the mutex's current version
                    // when prev is true. For example, attempts 2 with prev false gives
                    // FailureValue(2, t).
                    var v = attempts
                    if (prev) {
                        v = (owner.getMutex().getVersion() as Number).toInt()
                    }
                    FailureValue(v, t)
                }
                Pair(result, prev)
            }
            else -> {
                val w: Any? = (owner.migrationsProvider.value as StorageAccess).read(
                    FlowCollectLambda(3, null)
                )
                var v = attempts
                if (prev) {
                    v = (owner.getMutex().getVersion() as Number).toInt()
                }
                // A null read gives a hash of 0.
                SuccessValue((w?.hashCode() ?: 0) as Int, v, w)
            }
        }
    }
}
