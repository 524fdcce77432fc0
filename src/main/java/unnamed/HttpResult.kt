/*
 * Holds an HTTP status code and message with optional error codes; only 200, 201, 202 and 304
 * count as success.
 */
package unnamed

class HttpResult(
    val code: Int,
    val message: String?,
    throwable: Throwable? = null,
    val errorCode: Int? = null,
    val errorSubcode: Int? = null
) {
    val isSuccess: Boolean get() = code == 200 || code == 202 || code == 304 || code == 201
}
