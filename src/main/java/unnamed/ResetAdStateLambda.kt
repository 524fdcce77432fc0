package unnamed

/**
 * Cancels the controller's active task and clears its task state.
 */
class ResetAdStateLambda(val controller: ScreenController) : () -> Unit {

    override fun invoke() {
        // Holding the controller's lock makes the cancel and both clears one atomic step.
        synchronized(controller) {
            val task = controller.activeTask
            task?.cancel(null)
            controller.activeTask = null
            controller.activeResult = null
        }
    }
}
