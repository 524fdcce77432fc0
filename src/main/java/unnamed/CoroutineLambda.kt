package unnamed

/**
 * Runs the owner's task; [variant] only tells the call sites apart, all of them do the same work.
 */
class CoroutineLambda(
    val owner: CoroutineOwner,
    val variant: Int
) : suspend (Any?) -> Unit {

    /**
     * The argument is ignored. Each invocation runs the task once more.
     */
    override suspend fun invoke(scope: Any?) {
        owner.task.execute()
    }
}
