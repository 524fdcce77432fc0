/*
 * Casts each event to InAppMessagesManager and passes it with coroutineScope to target.handle
 * inside runSuspendBlock.
 */
package unnamed

class CoroutineLaunchLambda(
    val coroutineScope: ActionState,
    val target: ActionHandler
) :
    Function1<UiEvent, Unit> {
    override fun invoke(event: UiEvent) {
        val manager = event as InAppMessagesManager
        runSuspendBlock(true) { target.handle(coroutineScope, manager) }
    }
}
