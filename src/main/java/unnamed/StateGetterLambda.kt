package unnamed

/** Returns the current state held by [storage]. */
class StateGetterLambda(
    val storage: CrashReportStorage,
) : Function0<Any?> {

    /**
     * Reads storage.state anew on every call; nothing is kept here.
     */
    override operator fun invoke(): Any? = storage.state
}
