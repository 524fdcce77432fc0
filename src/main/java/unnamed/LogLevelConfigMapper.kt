/*
 * Reads "log_level" from a JSON object and writes a new LogLevelConfig into the reference the
 * caller holds.
 */
package unnamed

import kotlin.jvm.internal.Ref
import org.json.JSONObject

class LogLevelConfigMapper(private val configRef: Ref.ObjectRef<LogLevelConfig>) : Function1<JSONObject, Unit> {
    override fun invoke(json: JSONObject) {
        configRef.element = LogLevelConfig(LogLevel.fromString(readString("log_level", json)))
    }
}
