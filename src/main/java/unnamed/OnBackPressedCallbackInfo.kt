/*
 * Pairs a nullable owner with a callback handle and gives the pair value equality: two instances
 * are equal exactly when both fields are equal.
 */
package unnamed

class OnBackPressedCallbackInfo(
    @JvmField val owner: dq2?,
    @JvmField val callback: AdLoaderHandle,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnBackPressedCallbackInfo) {
            return false
        }
        if (callback != other.callback) {
            return false
        }
        if (owner != other.owner) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Example: a callback hash of 2 and a null owner give 2 * 31 + 0 = 62.
        val result = callback.hashCode() * 31
        return result + (owner?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
    }
}
