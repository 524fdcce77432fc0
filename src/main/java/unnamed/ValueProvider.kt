/*
 * Returns the storage's config, read afresh on each call.
 */
package unnamed

public class ValueProvider(val storage: CrashReportStorage) : () -> Any? {
    override fun invoke() = storage.config
}
