/*
 * Reads the "enabled" boolean from a JSON object and stores it in the shared holder, replacing any
 * earlier value.
 */
package unnamed

import org.json.JSONObject

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class EnabledFlagParser(val enabledHolder: Ref.ObjectRef<Boolean>) :
    Lambda<Unit>(1),
    (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        val enabled = JsonUtils.readBoolean("enabled", json)
        enabledHolder.element = enabled
    }
}
