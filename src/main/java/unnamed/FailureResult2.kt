/*
 * Serializable wrapper marking a failed result; equality, hash code and text all follow the
 * wrapped exception alone.
 */
package unnamed

import java.io.Serializable

class FailureResult2(
    @JvmField
    val exception: Throwable
) : Serializable {

    override fun equals(other: Any?): Boolean {
        return other is FailureResult2 && this.exception == other.exception
    }

    override fun hashCode(): Int {
        return this.exception.hashCode()
    }

    override fun toString(): String {
        return "Failure(" + this.exception + ')'
    }
}
