/*
 * Represents a key-value pair of a SortedEntryMap, ordered by key alone and compared and hashed by
 * the Map.Entry rules. Replacing the value calls owner.checkMutable first.
 */
package unnamed;

import java.util.Map;

public final class ComparableMapEntry implements Map.Entry, Comparable {

   public final Comparable key;
   public Object value;
   public final SortedEntryMap owner;

   public ComparableMapEntry(SortedEntryMap owner, Comparable key, Object value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      // Equal to itself, or to any Map.Entry whose key and value are both equal, with two nulls
      // counting as equal.
      if (other != (Object)this) {
         if (other instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)other;
            Object otherKey = entry.getKey();
            Comparable key = this.key;
            boolean same;
            if (key == null) {
               same = otherKey == null;
            } else {
               same = key.equals(otherKey);
            }

            if (same) {
               Object value = this.value;
               Object otherValue = entry.getValue();
               if (value == null) {
                  same = otherValue == null;
               } else {
                  same = value.equals(otherValue);
               }

               if (same) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      Comparable key = this.key;
      int keyHash;
      if (key == null) {
         keyHash = 0;
      } else {
         keyHash = key.hashCode();
      }

      Object value = this.value;
      int valueHash = 0;
      if (value != null) {
         valueHash = value.hashCode();
      }

      // A null key or value contributes 0; the XOR follows the Map.Entry hash rule, so an equal
      // entry of another Map.Entry type hashes alike.
      return keyHash ^ valueHash;
   }

   @Override
   public final Object setValue(Object newValue) {
      // Runs before the old value is touched, so if the check throws the entry keeps its value.
      this.owner.checkMutable();
      Object oldValue = this.value;
      this.value = newValue;
      return oldValue;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.key);
      builder.append("=");
      builder.append(this.value);
      return builder.toString();
   }

   @Override
   public final int compareTo(Object other) {
      // Needs a ComparableMapEntry argument and a non-null key; another type throws
      // ClassCastException and a null key throws NullPointerException.
      return this.key.compareTo(((ComparableMapEntry)other).key);
   }
}
