/*
 * Reacts to a change in a named trigger. It re-evaluates only that trigger on the in-app messages
 * manager and then starts TriggerConditionJob in the background.
 */
package unnamed

class InAppTriggerHandler(private val triggerName: String) : Function1<InAppMessageState, Unit> {
    override fun invoke(inAppMessageState: InAppMessageState) {
        // The cast throws if the state passed in is not an InAppMessagesManager.
        val inAppMessagesManager = inAppMessageState as InAppMessagesManager

        Logger.log(LogLevel.DEBUG, "InAppMessagesManager.onTriggerConditionChanged()", null)
        inAppMessagesManager.evaluateTriggers(
            listOf(triggerName),
            false
        )

        launchInBackground(
            false,
            TriggerConditionJob(inAppMessagesManager, null)
        )
    }
}
