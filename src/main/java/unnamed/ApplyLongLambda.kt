/*
 * Function object that hands its fixed Long amount to the given TimeListener's onAmount.
 */
package unnamed

class ApplyLongLambda(
    private val amount: Long,
) : (TimeListener) -> Unit {
    override fun invoke(listener: TimeListener) {
        listener.onAmount(amount)
    }
}
