/*
 * Builds message content from JSON and appends a script that passes the stored player tags to the
 * HTML. A missing HTML body or a JSON error yields null after logging.
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

/**
 * Hydrates an InAppMessage.
 *
 * @property tagsProvider for player tags.
 */
class InAppMessageHydrator(val config: InAppConfig, val tagsProvider: PreferenceStore) {
    /**
     * Creates an in-app message from the raw JSON.
     */
    fun hydrate(json: JSONObject): InAppMessageContent? =
        try {
            val msg = InAppMessageContent(json)
            // When html is null, the run block logs and its return null leaves hydrate itself, so
            // no message is returned.
            msg.html = appendPlayerTags(msg.html ?: run {
                Logger2.log(
                    LogLevel.INFO,
                    "displayMessage:OnSuccess: No HTML retrieved from loadMessageContent",
                    null
                )
                return null
            })
            msg
        } catch (e: JSONException) {
            Logger2.log(
                LogLevel.ERROR,
                "Error attempting to hydrate InAppMessageContent: $json",
                e
            )
            null
        }

    // Includes player tags in the HTML.
    fun appendPlayerTags(html: String): String {
        // The model must be PlayerProperties with non-null tags; otherwise the cast or !! throws,
        // and since that is not a JSONException it escapes hydrate.
        val playerTags = JSONObject((tagsProvider.getModel() as PlayerProperties).tags!!).toString()
        return "$html\n\n<script>\n    setPlayerTags($playerTags);\n</script>"
    }
}
