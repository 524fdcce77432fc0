/*
 * Holds one fixed value and compares, hashes and prints by that value; toString renders as
 * Suppliers.ofInstance(value).
 */
package unnamed;

import com.google.android.gms.internal.auth.zzdj;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier implements Serializable, zzdj {
   public final Object value;

   public ConstantSupplier(Object value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (other instanceof ConstantSupplier) {
         Object otherValue = ((ConstantSupplier)other).value;
         Object ownValue = this.value;
         // The value must be non-null, because equals is called on it directly. Identical
         // references match without calling equals.
         if (ownValue == otherValue || ownValue.equals(otherValue)) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   @Override
   public final int hashCode() {
      // Hashes a one-element array, which gives 31 plus the value's hash and stays consistent with
      // equals.
      Object[] values = new Object[]{this.value};
      int hash = Arrays.hashCode(values);
      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Suppliers.ofInstance(");
      builder.append(this.value.toString());
      builder.append(")");
      String text = builder.toString();
      return text;
   }
}
