/*
 * Exception that carries a numeric status code, with an optional message and sub-code.
 */
package unnamed

class StatusException(
    val code: Int,
    val errorMessage: String? = null,
    val subCode: Int? = null
) : Exception()
