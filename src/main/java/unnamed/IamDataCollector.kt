/*
 * Adds each cursor row's message ID to one set and its parsed click IDs to another, or logs a
 * debug message when the cursor has no rows.
 */
package unnamed

import org.json.JSONArray

class IamDataCollector(
    private val messageIds: MutableSet<String>,
    private val clickIds: MutableSet<String>
) : (CursorWrapper) -> Unit {

    override fun invoke(cursorWrapper: CursorWrapper) {

        val cursor = cursorWrapper.cursor
        if (cursor.count == 0) {

            Logger2.log(
                LogLevel.DEBUG,
                "Attempted to clean 6 month old IAM data, but none exists!",
                null,
            )

        } else {

            if (cursor.moveToFirst()) {
                do {

                    val messageId = cursorWrapper.getString("message_id")
                    val clickIdsJson = cursorWrapper.getString("click_ids")

                    // Both sets belong to the caller, so IDs repeated across rows are kept once,
                    // and click_ids must hold a JSON array.
                    messageIds.add(messageId)

                    val clickIdsList = ClickIdParser.parse(
                        JSONArray(
                            clickIdsJson
                        )
                    )
                    clickIds.addAll(clickIdsList)

                } while (cursor.moveToNext())
            }

        }
    }


}
