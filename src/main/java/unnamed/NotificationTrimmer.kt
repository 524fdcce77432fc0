/*
 * Cancels the oldest active status bar notifications so that adding count more stays within
 * NotificationConfig.maxCount. If cancelling throws, trimNotifications clears the oldest stored
 * records over that limit on the IO dispatcher instead.
 */
package unnamed

import android.content.Context
import android.service.notification.StatusBarNotification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.TreeMap

class NotificationTrimmer(
        val notifier: NotificationRecordProvider,
        val applicationService: ApplicationService,
        val removalHandler: SuspendDispatcher
) : Trimmer {
    suspend fun trimNotifications(count: Int) {
        try {
            cancelOldNotifications(count)
        } catch (t: Throwable) {
            // Fall back to clearing stored records over the limit
            val maxNotificationCount: Int = NotificationConfig.maxCount
            val store = notifier as NotificationRecordRepository
            withContext(Dispatchers.IO) {
                store.clearOldestOverLimit(maxNotificationCount, count)
            }
        }
    }

    suspend fun cancelOldNotifications(i: Int) {
        val context: Context =
                (applicationService as com.onesignal.core.internal.application.impl.a).e!!
        val activeStatusBarNotifications: Array<StatusBarNotification> =
                StatusBarHelper.getActiveNotifications(context)
        // This is the room needed for i more notifications. With 10 active, a maxCount of 8 and i
        // of 1, it gives 3 to cancel; zero or fewer means nothing is done.
        var numToCancel: Int =
                activeStatusBarNotifications.size - NotificationConfig.maxCount + i
        if (numToCancel < 1) {
            return
        }
        // Oldest notifications first, keyed by post time
        val sbnMap: MutableMap<Long, Int> = TreeMap()
        // The TreeMap iterates in ascending post time. Two notifications with the same when value
        // share a key, so only the later-visited id is kept.
        for (sbn in activeStatusBarNotifications) {
            if (!StatusBarHelper.isIgnored(sbn)) {
                val timestamp = sbn.notification.`when`
                val id = sbn.id
                sbnMap.put(timestamp, id)
            }
        }
        for (id in sbnMap.values) {
            if (notifier.isRemovable(id)) {
                removalHandler.remove(id)
            }
            // The count drops for every visited id, removed or not, so ids that isRemovable
            // rejects still use up the quota.
            numToCancel--
            if (numToCancel <= 0) {
                return
            }
        }
    }
}
