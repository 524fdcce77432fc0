/*
 * handleException never returns: throw null raises a NullPointerException for every input.
 */
package unnamed;

public final class NullErrorHandler extends ErrorHandlerBase {
    @Override
    public final boolean handleException(Throwable th) {
        throw null;
    }
}
