package unnamed

/**
 * Throws the error built for every value it is invoked with.
 */
class Thrower(source: OnUnusedSource) : (Any?) -> Unit {
    /**
     * Never returns normally; each call throws ThrowHelper.errorFor(value).
     */
    override fun invoke(value: Any?) {
        throw ThrowHelper.errorFor(value)
    }
}
