/*
 * Returns the storage's config, read again on each invocation.
 */
package unnamed

class OwnerGetterLambda(
    @JvmField val owner: CrashReportStorage,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return owner.config
    }
}
