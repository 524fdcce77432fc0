/*
 * Runtime-retained annotation carrying one string value, which is empty when not given.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value=RetentionPolicy.RUNTIME)
public @interface LabeledAnnotation {
    public String value() default "";
}
