/*
 * One iterator class serves seven kinds of view, and the kind field set by each constructor
 * chooses its behaviour. Kinds 0 and 4 walk a multimap's key-to-collection entries and wrap each
 * one. Kinds 1 and 5 walk the keys. Kinds 2 and 6 walk the values of a single wrapped collection
 * and check that the collection was not replaced. Kind 3 walks entries whose keys are weak
 * references and skips cleared keys. Each pair differs only in which multimap class's totalSize it
 * updates and which helpers it calls. Removal through the iterator keeps the owning multimap's
 * totalSize equal to the number of values left.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzguk;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class CollectionIterator implements Iterator {
   /**
    * 0 and 4 are submap entries, 1 and 5 are keys, 2 and 6 are values of a wrapped collection, and
    * 3 is weak-keyed entries.
    */
   public final int kind;
   public final Iterator delegate;
   /**
    * Holds the view that created this iterator. For kind 3 it instead holds a strong reference to
    * the pending entry's key, and it becomes null when iteration ends.
    */
   public Object owner;
   /**
    * Holds the collection from the last entry for kinds 0 and 4, the last entry for 1 and 5, the
    * delegate collection captured at construction for 2 and 6, or the pending entry for 3. For
    * kinds 0, 1, 4 and 5, null means remove is not allowed.
    */
   public Object lastEntry;

   /**
    * Kind 6 iterator over the owner's current delegate, which is also saved as the snapshot; the
    * marker byte only tells this overload apart.
    */
   public CollectionIterator(WrappedCollection owner, byte marker) {
      this.kind = 6;
      this.owner = owner;
      Collection collection = owner.delegate;
      this.lastEntry = collection;
      this.delegate = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
   }

   // Skips entries whose weak key has been cleared.
   public void advance() {
      Iterator delegate;
      // Keeps pulling entries until one key is still reachable and pins that key in owner until
      // next uses it. At the end both fields are nulled, and hasNext reads that as exhausted.
      do {
         delegate = this.delegate;
         if (!delegate.hasNext()) {
            this.lastEntry = null;
            this.owner = null;
            return;
         }

         Map.Entry entry = (Map.Entry)delegate.next();
         this.lastEntry = entry;
         this.owner = ((WeakKey)entry.getKey()).get();
      } while(this.owner == null);

   }

   /**
    * Refreshes the owner and then compares its delegate with the snapshot taken at construction. A
    * different collection object means the values were replaced, so onConcurrentModification is
    * called.
    */
   public void checkUnmodified() {
      WrappedCollection owner = (WrappedCollection)this.owner;
      owner.refreshIfEmpty();
      if (owner.delegate == (Collection)this.lastEntry) {
         return;
      }
      UnreachableHandler.onConcurrentModification();
   }

   /**
    * Same check for kind 6, using the variant refresh.
    */
   public void checkUnmodifiedVariant() {
      WrappedCollection owner = (WrappedCollection)this.owner;
      owner.refreshIfEmptyVariant();
      if (owner.delegate == (Collection)this.lastEntry) {
         return;
      }
      UnreachableHandler.onConcurrentModification();
   }

   @Override
   public final boolean hasNext() {
      switch(this.kind) {
      case 0:
         return this.delegate.hasNext();
      case 1:
         return this.delegate.hasNext();
      case 2:
         this.checkUnmodified();
         return this.delegate.hasNext();
      case 3:
         // Kind 3 has already advanced to the next live entry, so it answers from owner instead of
         // from the delegate.
         return this.owner != null;
      case 4:
         return this.delegate.hasNext();
      case 5:
         return this.delegate.hasNext();
      default:
         this.checkUnmodifiedVariant();
         return this.delegate.hasNext();
      }
   }

   @Override
   public final Object next() {
      switch(this.kind) {
      case 0: {
         Map.Entry entry = (Map.Entry)this.delegate.next();
         this.lastEntry = (Collection)entry.getValue();
         return ((WrappedMultimapMap)this.owner).wrapEntry(entry);
      }
      case 1: {
         Map.Entry entry = (Map.Entry)this.delegate.next();
         this.lastEntry = entry;
         return entry.getKey();
      }
      case 2:
         this.checkUnmodified();
         return this.delegate.next();
      case 3: {
         // Builds the result from the pending entry and its pinned key. advance runs in finally,
         // so the cursor moves on even if construction throws.
         Object owner = this.owner;
         ResolvedEntry resolved;
         if (owner != null) {
            try {
               resolved = new ResolvedEntry((Map.Entry)this.lastEntry, owner);
            } finally {
               this.advance();
            }
         } else {
            // When no entry is pending, noSuchElement is called, and null is returned only if that
            // call returns.
            BufferPool.noSuchElement();
            resolved = null;
         }
         return resolved;
      }
      case 4: {
         Map.Entry entry = (Map.Entry)this.delegate.next();
         this.lastEntry = (Collection)entry.getValue();
         return ((WrappedMultimapMap)this.owner).wrapEntryVariant(entry);
      }
      case 5: {
         Map.Entry entry = (Map.Entry)this.delegate.next();
         this.lastEntry = entry;
         return entry.getKey();
      }
      default:
         this.checkUnmodifiedVariant();
         return this.delegate.next();
      }
   }

   @Override
   public final void remove() {
      switch(this.kind) {
      case 0: {
         // A null lastEntry means either next has not been called or remove was already used for
         // this element.
         CommonUtils.checkState("no calls to next() since the last call to remove()", (Collection)this.lastEntry != null);
         // The key's entry is removed, then its collection's size is subtracted and the collection
         // is cleared. For example, removing a key with 3 values lowers totalSize by 3.
         this.delegate.remove();
         MapBackedMultimap multimap = (MapBackedMultimap)((WrappedMultimapMap)this.owner).multimap;
         int size = ((Collection)this.lastEntry).size();
         multimap.totalSize -= size;
         ((Collection)this.lastEntry).clear();
         this.lastEntry = null;
         return;
      }
      case 1: {
         CommonUtils.checkState("no calls to next() since the last call to remove()", (Map.Entry)this.lastEntry != null);
         // The values are taken from the saved entry so their count can be subtracted after the
         // key is removed.
         Collection values = (Collection)((Map.Entry)this.lastEntry).getValue();
         this.delegate.remove();
         MapBackedMultimap multimap = ((KeySetView)this.owner).multimap;
         int size = values.size();
         multimap.totalSize -= size;
         values.clear();
         this.lastEntry = null;
         return;
      }
      case 2: {
         this.delegate.remove();
         WrappedCollection owner = (WrappedCollection)this.owner;
         ((MapBackedMultimap)owner.multimap).totalSize--;
         owner.removeIfEmpty();
         return;
      }
      case 3:
         // The weak-keyed view does not support removal.
         throw new UnsupportedOperationException();
      case 4: {
         // Same precondition as kind 0, checked with the ads library's helper.
         zzguk.g("no calls to next() since the last call to remove()", (Collection)this.lastEntry != null);
         this.delegate.remove();
         int size = ((Collection)this.lastEntry).size();
         ((AdsMapBackedMultimap)((WrappedMultimapMap)this.owner).multimap).totalSize -= size;
         ((Collection)this.lastEntry).clear();
         this.lastEntry = null;
         return;
      }
      case 5: {
         zzguk.g("no calls to next() since the last call to remove()", (Map.Entry)this.lastEntry != null);
         Collection values = (Collection)((Map.Entry)this.lastEntry).getValue();
         this.delegate.remove();
         int size = values.size();
         ((AdsKeySetView)this.owner).multimap.totalSize -= size;
         values.clear();
         this.lastEntry = null;
         return;
      }
      default: {
         this.delegate.remove();
         WrappedCollection owner = (WrappedCollection)this.owner;
         ((AdsMapBackedMultimap)owner.multimap).totalSize--;
         owner.removeIfEmptyVariant();
         return;
      }
      }
   }

   /**
    * Kind 4 over the owner's submap entries.
    */
   public CollectionIterator(WrappedMultimapMap owner, byte marker) {
      this.kind = 4;
      this.owner = owner;
      this.delegate = owner.submap.entrySet().iterator();
   }

   /**
    * The caller supplies the kind and the delegate directly.
    */
   public CollectionIterator(AbstractSet owner, Iterator delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
      this.owner = owner;
   }

   /**
    * Kind 6 with a list iterator chosen by the caller; the snapshot is the owner's current
    * delegate.
    */
   public CollectionIterator(WrappedCollection owner, ListIterator delegate, byte marker) {
      this.kind = 6;
      this.owner = owner;
      this.lastEntry = owner.delegate;
      this.delegate = delegate;
   }

   /**
    * advance runs right away so the first live entry is pending before hasNext is called; the map
    * argument is not kept.
    */
   public CollectionIterator(ReferenceMap map, Iterator delegate) {
      this.kind = 3;
      this.delegate = delegate;
      this.advance();
   }

   /**
    * Kind 2 over the owner's current delegate, which is also saved as the snapshot.
    */
   public CollectionIterator(WrappedCollection owner) {
      this.kind = 2;
      this.owner = owner;
      Collection collection = owner.delegate;
      this.lastEntry = collection;
      this.delegate = collection instanceof List ? ((List) collection).listIterator() : collection.iterator();
   }

   public CollectionIterator(WrappedCollection owner, ListIterator delegate) {
      this.kind = 2;
      this.owner = owner;
      this.lastEntry = owner.delegate;
      this.delegate = delegate;
   }

   /**
    * Kind 0 over the owner's submap entries.
    */
   public CollectionIterator(WrappedMultimapMap owner) {
      this.kind = 0;
      this.owner = owner;
      this.delegate = owner.submap.entrySet().iterator();
   }
}
