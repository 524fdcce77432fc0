/*
 * Runtime-retained annotation whose single flag defaults to false when omitted.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface AllowUnsafeNonAscii {
    public boolean allowUnsafeNonAsciiValues() default false;
}
