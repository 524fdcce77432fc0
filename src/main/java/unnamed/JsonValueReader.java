/*
 * Reads a value of the reported Type from a ValueSource.
 */
package unnamed;

import java.lang.reflect.Type;

public interface JsonValueReader {
   Type getType();

   Object read(ValueSource source);
}
