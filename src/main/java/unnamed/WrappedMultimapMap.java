/*
 * Map view of a multimap's key-to-collection map, serving two multimap kinds chosen by mode. Mode
 * 0 casts owner to MapBackedMultimap and any other mode casts it to MapBackedListMultimap. Lookups
 * and size delegate to backingMap, but each collection handed out is wrapped in a list view bound
 * to the owner and key. A RandomAccess collection gets the RandomAccess wrapper. remove keeps the
 * owner's totalSize in step, and clear goes through the owner when the view covers its whole map.
 * Entry and value views are built on first use and cached here; the key view is cached on the
 * owner.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.RandomAccess;
import java.util.Set;
import java.util.SortedMap;

public class WrappedMultimapMap extends AbstractMap {
   /**
    * Lazily built entry view, an EntrySetView in mode 0 and a ListEntrySetView otherwise; it is
    * transient, so it is rebuilt after deserialization.
    */
   public transient AbstractSet entrySetCache;
   public transient AbstractCollection valuesCache;
   /**
    * Either the owner's own map or another map; clear compares identity with the owner's map to
    * choose its path.
    */
   public final transient Map backingMap;
   public final Serializable owner;
   public final int mode;
   /**
    * owner must match mode, a MapBackedMultimap for 0 and a MapBackedListMultimap otherwise, or
    * the casts in the methods throw ClassCastException.
    */
   public WrappedMultimapMap(Serializable serializable, Map map, int mode) {
      super();
      this.mode = mode;
      this.owner = serializable;
      this.backingMap = map;
   }
   /**
    * Wraps one raw entry for a mode-0 owner; the value must be a List, and a RandomAccess list
    * keeps that marker through the RandomAccess wrapper.
    */
   public KeyValueEntry wrapEntry(Map.Entry entry) {
      Object key = entry.getKey();
      List list = (List) entry.getValue();
      MapBackedMultimap owner = (MapBackedMultimap) this.owner;
      WrappedList wrapped =
              list instanceof RandomAccess
                      ? new RandomAccessWrappedList(owner, key, list, null)
                      : new WrappedList(owner, key, list, null);
      return new KeyValueEntry(key, wrapped);
   }
   /**
    * List-kind counterpart of wrapEntry. It returns a SimpleImmutableEntry, so setValue on the
    * result throws UnsupportedOperationException.
    */
   public AbstractMap.SimpleImmutableEntry wrapSimpleEntry(Map.Entry entry) {
      Object key = entry.getKey();
      Collection collection = (Collection) entry.getValue();
      MapBackedListMultimap owner = (MapBackedListMultimap) this.owner;
      WrappedList wrapped =
              collection instanceof RandomAccess
                      ? new RandomAccessListView(owner, key, (List) collection, null)
                      : new WrappedList(owner, key, (List) collection, null);
      return new AbstractMap.SimpleImmutableEntry(key, wrapped);
   }
   @Override
   public final void clear() {
      // When backingMap is the owner's whole map, clearAll empties the owner in one call.
      // Otherwise each entry is removed through an iterator over this view.
      switch (this.mode) {
         case 0:
            MapBackedMultimap multimap = (MapBackedMultimap) this.owner;
            if (this.backingMap == multimap.map) {
               multimap.clearAll();
               return;
            }
            CollectionIterator it = new CollectionIterator(this);
            while (it.hasNext()) {
               it.next();
               it.remove();
            }
            return;
         default:
            MapBackedListMultimap listMultimap = (MapBackedListMultimap) this.owner;
            if (this.backingMap == listMultimap.map) {
               listMultimap.clearAll();
               return;
            }
            CollectionIterator it2 = new CollectionIterator(this, (byte) 0);
            while (it2.hasNext()) {
               it2.next();
               it2.remove();
            }
            return;
      }
   }
   @Override
   public final boolean containsKey(Object key) {
      switch (this.mode) {
         case 0:
            Map map = this.backingMap;
            map.getClass();
            try {
               return map.containsKey(key);
            } catch (ClassCastException ignored) {
               return false;
            } catch (NullPointerException ignored2) {
               return false;
            }
         default:
            Map map2 = this.backingMap;
            map2.getClass();
            try {
               return map2.containsKey(key);
            } catch (ClassCastException ignored3) {
               return false;
            } catch (NullPointerException ignored4) {
               return false;
            }
      }
   }
   @Override
   public final Set entrySet() {
      switch (this.mode) {
         case 0:
            EntrySetView entries = (EntrySetView) this.entrySetCache;
            if (entries != null) {
               return entries;
            }
            EntrySetView newEntries = new EntrySetView(this);
            this.entrySetCache = newEntries;
            return newEntries;
         default:
            ListEntrySetView listEntries = (ListEntrySetView) this.entrySetCache;
            if (listEntries != null) {
               return listEntries;
            }
            ListEntrySetView newListEntries = new ListEntrySetView(this);
            this.entrySetCache = newListEntries;
            return newListEntries;
      }
   }
   @Override
   public final boolean equals(Object other) {
      switch (this.mode) {
         case 0:
            if (this == other || this.backingMap.equals(other)) {
               return true;
            }
            return false;
         default:
            if (this == other || this.backingMap.equals(other)) {
               return true;
            }
            return false;
      }
   }
   @Override
   public final Object get(Object key) {
      Object found;
      WrappedList wrapped;
      Object result = null;
      switch (this.mode) {
         case 0:
            Map map = this.backingMap;
            map.getClass();
            try {
               found = map.get(key);
            } catch (ClassCastException ignored) {
               found = null;
            } catch (NullPointerException ignored2) {
               found = null;
            }
            Collection collection = (Collection) found;
            if (collection != null) {
               MapBackedMultimap multimap = (MapBackedMultimap) this.owner;
               wrapped =
                       collection instanceof RandomAccess
                               ? new RandomAccessWrappedList(multimap, key, (List) collection, null)
                               : new WrappedList(multimap, key, (List) collection, null);
               result = wrapped;
            }
            return result;
         default:
            Map map2 = this.backingMap;
            map2.getClass();
            try {
               found = map2.get(key);
            } catch (ClassCastException ignored3) {
               found = null;
            } catch (NullPointerException ignored4) {
               found = null;
            }
            Collection collection2 = (Collection) found;
            if (collection2 != null) {
               MapBackedListMultimap listMultimap = (MapBackedListMultimap) this.owner;
               wrapped =
                       collection2 instanceof RandomAccess
                               ? new RandomAccessListView(listMultimap, key, (List) collection2, null)
                               : new WrappedList(listMultimap, key, (List) collection2, null);
               result = wrapped;
            }
            return result;
      }
   }
   @Override
   public final int hashCode() {
      switch (this.mode) {
         case 0:
            return this.backingMap.hashCode();
         default:
            return this.backingMap.hashCode();
      }
   }
   @Override
   public Set keySet() {
      switch (this.mode) {
         case 0:
            MapBackedMultimap multimap = (MapBackedMultimap) this.owner;
            KeySetView keySet = multimap.keySetCache;
            if (keySet != null) {
               return keySet;
            }
            Map map = multimap.map;
            if (map instanceof NavigableMap) {
               keySet = new NavigableKeySetView(multimap, (NavigableMap) map);
            } else if (map instanceof SortedMap) {
               keySet = new SortedKeySetView(multimap, (SortedMap) map);
            } else {
               keySet = new KeySetView(multimap, map);
            }
            multimap.keySetCache = keySet;
            return keySet;
         default:
            MapBackedListMultimap listMultimap = (MapBackedListMultimap) this.owner;
            Set keys = listMultimap.keySetCache;
            if (keys != null) {
               return keys;
            }
            Map map2 = listMultimap.map;
            if (map2 instanceof NavigableMap) {
               keys = new NavigableKeyView(listMultimap, (NavigableMap) map2);
            } else if (map2 instanceof SortedMap) {
               keys = new SortedKeyView(listMultimap, (SortedMap) map2);
            } else {
               keys = new KeyView(listMultimap, map2);
            }
            listMultimap.keySetCache = keys;
            return keys;
      }
   }
   @Override
   public final Object remove(Object key) {
      Object removed;
      switch (this.mode) {
         case 0:
            MapBackedMultimap multimap = (MapBackedMultimap) this.owner;
            Collection collection = (Collection) this.backingMap.remove(key);
            if (collection == null) {
               return null;
            }
            List list = (List) multimap.listSupplier.get();
            list.addAll(collection);
            multimap.totalSize -= collection.size();
            collection.clear();
            return list;
         default:
            Collection collection2 = (Collection) this.backingMap.remove(key);
            if (collection2 == null) {
               removed = null;
            } else {
               MapBackedListMultimap listMultimap = (MapBackedListMultimap) this.owner;
               // The list-kind owner gets its fresh list through zza_4 on its supplier.
               removed = listMultimap.listSupplier.zza_4();
               List list2 = (List) removed;
               list2.addAll(collection2);
               listMultimap.totalSize -= collection2.size();
               collection2.clear();
            }
            return removed;
      }
   }
   @Override
   public final int size() {
      switch (this.mode) {
         case 0:
            return this.backingMap.size();
         default:
            return this.backingMap.size();
      }
   }
   @Override
   public final String toString() {
      switch (this.mode) {
         case 0:
            return this.backingMap.toString();
         default:
            return this.backingMap.toString();
      }
   }
   @Override
   public final Collection values() {
      switch (this.mode) {
         case 0:
            ValuesView values = (ValuesView) this.valuesCache;
            if (values != null) {
               return values;
            }
            ValuesView newValues = new ValuesView(this, 2);
            this.valuesCache = newValues;
            return newValues;
         default:
            ValuesView listValues = (ValuesView) this.valuesCache;
            if (listValues != null) {
               return listValues;
            }
            ValuesView newListValues = new ValuesView(this, 5);
            this.valuesCache = newListValues;
            return newListValues;
      }
   }
}
