/*
 * Holds an HTTP call's outcome: success flag, status code and optional message.
 */
package unnamed

data class LogHttpResponse (
    val success: Boolean,
    val statusCode: Int,
    val message: String? = null
)
