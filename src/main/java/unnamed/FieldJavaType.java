/*
 * Java value kinds for message fields, each holding the default a field of that kind starts with;
 * ENUM and MESSAGE hold null.
 */
package unnamed;

import java.io.Serializable;

public enum FieldJavaType {
   INT(0),
   LONG(0L),
   FLOAT(0.0f),
   DOUBLE(Double.valueOf(0.0d)),
   BOOLEAN(Boolean.FALSE),
   STRING(""),
   BYTE_STRING(ByteSequence.EMPTY),
   ENUM(null),
   MESSAGE(null);

   public final Object defaultValue;

   private FieldJavaType(Serializable defaultValue) {
      this.defaultValue = defaultValue;
   }
}
