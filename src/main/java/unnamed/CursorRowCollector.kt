/*
 * Reads the remaining rows of the wrapped cursor and appends one NotificationItem per row to the
 * supplied list.
 */
package unnamed

class CursorRowCollector(
    val list: MutableList<NotificationItem>
) : (zo0) -> Unit {

    override fun invoke(cursorWrapper: zo0) {
        val cursor = cursorWrapper.a
        // moveToNext starts from the cursor's current position, so rows already passed are
        // skipped, an empty cursor adds nothing, and the cursor ends up past its last row.
        while (cursor.moveToNext()) {
            val title = cursorWrapper.b("title")
            val message = cursorWrapper.b("message")
            val notificationId = cursorWrapper.c("notification_id")
            val id = cursor.getInt(cursor.getColumnIndex("android_notification_id"))
            val fullData = cursorWrapper.c("full_data")
            val createdTime = cursor.getLong(cursor.getColumnIndex("created_time"))
            // Items are appended in cursor order after anything already in the list.
            list.add(
                NotificationItem(
                    id = id,
                    notificationId = notificationId,
                    fullData = fullData,
                    createdTime = createdTime,
                    title = title,
                    message = message
                )
            )
        }
    }
}
