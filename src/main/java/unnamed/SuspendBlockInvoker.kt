/*
 * Wraps a suspend block so that calling the object runs it in the caller's coroutine.
 */
package unnamed

class SuspendBlockInvoker(
    private val block: suspend () -> Unit,
) {
    suspend operator fun invoke() = block.invoke()
}
