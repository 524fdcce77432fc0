/*
 * Single shared implementation of MarkerAnnotation. equals accepts any MarkerAnnotation, so
 * hashCode returns the same 0 for all of them, and toString renders it with empty parentheses.
 */
package unnamed;

import java.lang.annotation.Annotation;

/** An instance of the {@link MarkerAnnotation} annotation. */
public final class NoArgsAnnotation implements MarkerAnnotation {

  public static final NoArgsAnnotation INSTANCE = new NoArgsAnnotation();

  @Override
  public Class<? extends Annotation> annotationType() {
    return MarkerAnnotation.class;
  }

  @Override
  public boolean equals(Object other) {
    return this == other || other instanceof MarkerAnnotation;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public String toString() {
    return "@" + MarkerAnnotation.class.getName() + "()";
  }
}
