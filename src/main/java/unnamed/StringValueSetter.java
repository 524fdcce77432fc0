/*
 * Adds a non-null value's string form to the writer as a parameter with the stored flag; null
 * values add nothing.
 */
package unnamed;

public final class StringValueSetter extends ConfigApplier {

   public final boolean flag;

   public StringValueSetter(boolean flag) {
      this.flag = flag;
   }

   @Override
   public final void apply(Writer writer, Object value) {
      if (value == null) {
         return;
      }
      writer.addParameter(value.toString(), null, this.flag);
   }
}
