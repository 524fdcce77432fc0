/*
 * Base for statements tied to one Connection and SQL string; reset and close only check the closed
 * flag, which subclasses can extend.
 */
package unnamed;

public abstract class BaseStatement implements Resettable {
    public final Connection connection;
    public boolean closed;
    public final String sql;

    public BaseStatement(Connection connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void throwIfClosed() {
        if (this.closed) {
            CoroutineScopes.throwError(21, "statement is closed");
            // If throwError returns normally, throw null ends the method with a
            // NullPointerException.
            throw null;
        }
    }

    @Override // unnamed.Resettable
    public void reset() {
        throwIfClosed();
    }

    @Override // unnamed.Resettable
    public void close() {
        throwIfClosed();
    }
}
