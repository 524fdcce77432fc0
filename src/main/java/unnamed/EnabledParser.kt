/*
 * Reads the "enabled" boolean from each JSON object it gets and stores that value, or null, in the
 * shared reference.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class EnabledParser(
    private val result: Ref.ObjectRef<Boolean?>
) : Lambda<Unit>(1), (JSONObject) -> Unit {
    override fun invoke(p1: JSONObject) {
        val value = JsonUtils.booleanOrNull("enabled", p1)
        result.element = value
    }
}
