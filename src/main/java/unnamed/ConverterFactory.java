/*
 * Abstract factory that returns a JSON value reader for a given type and its annotations.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {
   public abstract JsonValueReader createConverter(Type type, Annotation[] annotations);
}
