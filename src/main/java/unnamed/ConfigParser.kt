/*
 * Reads api_key, app_id and project_id from a JSON object and stores the built AppConfig in the
 * shared reference, replacing whatever it held before.
 */
package unnamed

import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ConfigParser(
    private val result: Ref.ObjectRef<AppConfig>,
) : (JSONObject) -> Unit {
    override operator fun invoke(json: JSONObject) {
        val apiKey = JsonUtils.readString("api_key", json)
        val appId = JsonUtils.readString("app_id", json)
        val projectId = JsonUtils.readString("project_id", json)
        // AppConfig takes the project id first and the api key last, the reverse of the read order
        // above.
        val config = AppConfig(projectId, appId, apiKey)
        result.element = config
    }
}
