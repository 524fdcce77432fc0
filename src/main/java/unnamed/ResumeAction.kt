package unnamed

/**
 * Suspend action that runs [ActionOwner.perform].
 */
class ResumeAction(val owner: ActionOwner) : suspend () -> Unit {
    /**
     * Runs in the caller's coroutine; exceptions and cancellation from perform propagate.
     */
    override suspend fun invoke() {
        owner.perform()
    }
}
