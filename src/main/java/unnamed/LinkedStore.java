/*
 * Map-backed store that starts with a copy of another ScopeOwner's entries. The int constructor
 * copies from EmptyStore.INSTANCE, and get looks keys up directly.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedStore extends ScopeOwner {
   @Override
   public final Object get(ScopeKey key) {
      return this.entries.get(key);
   }

   public LinkedStore(int flags) {
      this(EmptyStore.INSTANCE);
   }

   public LinkedStore(ScopeOwner store) {
      super();
      LinkedHashMap map = this.entries;
      LinkedHashMap map2 = store.entries;
      map.putAll(map2);
   }
}
