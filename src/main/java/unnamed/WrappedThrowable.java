/*
 * ThrowableHolder subclass that only passes its cause to the parent constructor.
 */
package unnamed;

public final class WrappedThrowable extends ThrowableHolder {
   public WrappedThrowable(Throwable cause) {
      super(cause);
   }
}
