package unnamed;

/**
 * Extends Throwable directly, so catch (Exception) or catch (Error) will not catch it.
 */
public final class ErrorWithCode
extends Throwable {
    public final int code;

    public ErrorWithCode(String string2, int n) {
        super(string2);
        this.code = n;
    }

    // No stack trace is captured for this error.
    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
