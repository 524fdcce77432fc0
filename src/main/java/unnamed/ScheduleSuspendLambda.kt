/*
 * Runs the handle's scheduler pending work when invoked, then returns Unit.
 */
package unnamed

class ScheduleSuspendLambda(val source: TaskScheduler.Handle) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        source.scheduler.runPending()
        return Unit
    }
}
