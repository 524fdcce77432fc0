/*
 * A supplier whose get chooses one of two results by caseId. Case 0 builds a new HashMap by
 * folding in an empty defaults map and then the target's entries, with each pass done by a
 * SingletonListAccumulator in mode 0 or 1. Any other caseId returns a new buffer sized 32000.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class SupplierDispatcher implements Supplier {
   public final int caseId;
   public final Object target;

   public SupplierDispatcher(int caseId, Object target) {
      this.caseId = caseId;
      this.target = target;
   }

   @Override
   public final Object get() {
      int caseId = this.caseId;
      Object target = this.target;
      switch(caseId) {
      case 0:
         KeyedValues values = (KeyedValues) target;
         HashMap result = new HashMap();
         Map defaults = (Map) Collections.EMPTY_MAP;
         SingletonListAccumulator first = new SingletonListAccumulator(result, 0);
         if (defaults != null) {
            defaults.forEach(first);
         }

         SingletonListAccumulator second = new SingletonListAccumulator(result, 1);
         values.entries.forEach(second);
         return result;
      default:
         ((BufferFactory) target).getClass();
         return new SizedBuffer(32000);
      }
   }
}
