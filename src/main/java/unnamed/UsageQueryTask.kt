package unnamed

import android.app.usage.NetworkStats
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Sums the received and sent bytes of one app (by uid) on one network type, from startTime to the
 * time in endTime, into rxBytes and txBytes.
 */
class UsageQueryTask(
    private val tracker: DataUsageTracker,
    private val networkType: Int,
    private val startTime: Long,
    private val endTime: Calendar,
    private val uid: Int,
    private val rxBytes: Ref.LongRef,
    private val txBytes: Ref.LongRef,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without usage access the platform refuses the query; that counts as no data.
        val networkStats: NetworkStats? = try {
            tracker.networkStatsManager?.queryDetailsForUid(
                networkType, tracker.subscriberId, startTime, endTime.timeInMillis, uid
            )
        } catch (e: SecurityException) {
            null
        }
        val bucket = NetworkStats.Bucket()
        while (networkStats != null && networkStats.hasNextBucket()) {
            networkStats.getNextBucket(bucket)
            rxBytes.element += bucket.rxBytes
            txBytes.element += bucket.txBytes
        }
        networkStats?.close()
    }
}
