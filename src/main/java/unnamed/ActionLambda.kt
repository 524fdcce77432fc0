/*
 * Turns each UI event into an EventManager and runs the handler's callback with the state inside
 * launch.
 */
package unnamed

class ActionLambda(
    val state: ActionState,
    val action: ActionHandler
) : (UiEvent) -> Unit {
    override fun invoke(event: UiEvent) {
        val manager = event as EventManager
        launch(true) {
            action.callback(manager, state)
        }
    }
}
