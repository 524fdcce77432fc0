/*
 * A runtime-retained annotation holding a string value and a non-ASCII opt-in flag, off by
 * default.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UnsafeNonAsciiValues {
  boolean allowUnsafeNonAsciiValues() default false;

  String value();
}
