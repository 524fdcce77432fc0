/*
 * Adapts an ActionOwner into a no-argument function that calls its perform method.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function0

class OwnerInvokeAction(val owner: ActionOwner) : Function0<Unit> {
    override fun invoke() {
        val flags = ActionOwner.flags
        owner.perform()
    }
}
