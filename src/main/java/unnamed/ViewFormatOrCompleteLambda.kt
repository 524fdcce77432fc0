/*
 * Either formats a number with the locale of a SpeedView, or completes a future held by a
 * FutureHolder. Kinds 0 to 2 treat the argument as a Number and return text. Any other kind treats
 * it as a nullable completion cause and returns Unit.
 */
package unnamed

import com.github.anastr.speedviewlib.SpeedView
import java.util.concurrent.CancellationException

class ViewFormatOrCompleteLambda(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val value = p1 as Number
                // Uses zero decimals, so 42.7 becomes "43". Kinds 1 and 2 keep one decimal.
                return String.format((target as SpeedView).locale, "%.0f", value.toFloat())
            }
            1 -> {
                val value = p1 as Number
                return String.format((target as SpeedView).locale, "%.1f", value.toFloat())
            }
            2 -> {
                val value = p1 as Number
                return String.format((target as SpeedView).locale, "%.1f", value.toFloat())
            }
            else -> {
                val throwable = p1 as Throwable?
                val future = (target as FutureHolder).future
                if (throwable == null) {
                    // Completing with no error requires the future to be done already, otherwise
                    // require throws IllegalArgumentException.
                    require(future.isDone)
                } else if (throwable is CancellationException) {
                    // Passing true lets a running task be interrupted.
                    future.cancel(true)
                } else {
                    // Unwraps one level of cause: a wrapper whose cause is an IOException sets the
                    // IOException, while a throwable with no cause is set as it is.
                    future.setException(throwable.cause ?: throwable)
                }
                return Unit
            }
        }
    }
}
