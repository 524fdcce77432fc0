/*
 * Re-posts stored notification records through the work enqueuer, one at a time. restore gathers
 * the ids of notifications currently shown, asks the repository for records with that list (null
 * when none are shown), and passes each record to restoreRecord with a 200 ms pause. Any failure
 * is logged as a warning, and the finally block releases the restore lock whether or not restoring
 * succeeded.
 */
package unnamed

import com.onesignal.notifications.internal.generation.impl.NotificationGenerationWorkManager
import kotlinx.coroutines.delay
import org.json.JSONObject

internal class NotificationRestorer(
    private val appService: IApplicationService,
    private val notificationGenerator: NotificationWorkEnqueuer,
    private val recordProvider: NotificationRecordRepository,
    private val restoreLock: IRestoreLock,
) : NotificationRestoreStep {
    override suspend fun restore() {
        AppLogger.log(LogLevel.INFO, "Restoring notifications", null)

        try {
            // null when nothing is currently shown in the status bar
            val activeNotificationIds =
                NotificationUtils.getActiveNotifications(
                    (appService as com.onesignal.core.internal.application.impl.a).e
                ).map { it.id }
                    .takeIf { it.isNotEmpty() }

            val notificationRecords =
                (recordProvider as NotificationRecordRepositoryImpl).get(activeNotificationIds)

            for (notificationRecord in notificationRecords) {
                // Each record waits 200 ms after being enqueued, so 5 records take at least one
                // second.
                restoreRecord(notificationRecord, 200)
            }
        } catch (e: Throwable) {
            AppLogger.log(LogLevel.WARN, "Error restoring notification records! ", e)
        } finally {
            (restoreLock as RestoreLock).release()
        }
    }

    /**
     * A malformed stored json string throws here; restore's catch logs it and skips every
     * remaining record.
     */
    suspend fun restoreRecord(notificationRecord: NotificationItem, restoreDelay: Int) {
        (notificationGenerator as NotificationGenerationWorkManager).a(
            (appService as com.onesignal.core.internal.application.impl.a).e,
            notificationRecord.tag,
            notificationRecord.id,
            JSONObject(notificationRecord.json),
            notificationRecord.timestamp,
            true,
        )

        // Zero or a negative delay skips the pause entirely.
        if (restoreDelay > 0) {
            delay(restoreDelay.toLong())
        }
    }

    companion object
}
