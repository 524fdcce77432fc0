/*
 * Merges the second map field into the first and returns the result. An empty second map returns
 * the first unchanged; otherwise a non-mutable first map is replaced by a mutable copy before
 * putAll.
 */
package unnamed;

public final class MapMerger {
   public static MutableMapField merge(Object first, Object second) {
      MutableMapField target = (MutableMapField) first;
      MutableMapField source = (MutableMapField) second;
      if (!source.isEmpty()) {
         if (!target.mutable) {
            target = target.mutableCopy();
         }
         target.ensureMutable();
         if (!source.isEmpty()) {
            target.putAll(source);
         }
      }
      return target;
   }
}
