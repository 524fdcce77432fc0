/*
 * Reads the notification payload's "custom" JSON string and returns its "u" field, trimmed and
 * parsed as a Uri, or null when URL launch is disallowed, the suppressLaunchURLs check passes, or
 * the field is absent or empty.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.onesignal.common.AndroidUtils
import org.json.JSONException
import org.json.JSONObject

internal class LaunchUrlBuilder(private val context: Context, private val payload: JSONObject) {
    @Throws(JSONException::class)
    fun build(): Uri? {
        val openURL: Boolean = LaunchPolicy.allowsUrlLaunch(context)

        if (openURL && !AndroidUtils.b(context, "com.onesignal.suppressLaunchURLs")) {
            // A missing "custom" value makes this constructor throw JSONException, which build
            // declares.
            val jsonCustom = JSONObject(payload.optString(("custom")))

            if (jsonCustom.has("u")) {
                val urlFromPayload = jsonCustom.optString("u")
                if ("" != urlFromPayload) {
                    return Uri.parse(urlFromPayload.trim { it <= ' ' })
                }
            }
        }

        return null
    }
}
