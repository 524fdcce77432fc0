/*
 * Holds the non-null Throwable a future failed with; the constructor throws NullPointerException
 * for null.
 */
package unnamed;

import java.util.Objects;

public final class FutureFailure {
    public final Throwable exception;

    static {
      new FutureFailure(new FutureException("Failure occurred while trying to finish a future.", 1));
    }

    public FutureFailure(Throwable exception) {
      this.exception = Objects.requireNonNull(exception);
    }
  }
