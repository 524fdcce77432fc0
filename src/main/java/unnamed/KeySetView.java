/*
 * Set view over the keys of a map from keys to value collections belonging to a MapBackedMultimap.
 * Reads, equality and hashing go straight to the map's keys. Removing a key also empties its
 * collection and lowers the owner's totalSize by the number of values dropped.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class KeySetView extends AbstractSetView {
    public final MapBackedMultimap owner;
    public final Map map;

    public KeySetView(MapBackedMultimap multimap, Map map) {
        super(0);
        this.owner = multimap;
        // A null map is rejected with NullPointerException.
        map.getClass();
        this.map = map;
    }

    @Override
    public final void clear() {
        Iterator it = iterator();
        while (true) {
            CollectionIterator collectionIterator = (CollectionIterator) it;
            if (!collectionIterator.hasNext()) {
                return;
            }
            collectionIterator.next();
            collectionIterator.remove();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        return this.map.keySet().equals(object);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new CollectionIterator(this, this.map.entrySet().iterator(), 1);
    }

    @Override
    public final boolean remove(Object key) {
        Collection collection = (Collection) this.map.remove(key);
        int size = 0;
        if (collection != null) {
            int size2 = collection.size();
            collection.clear();
            this.owner.totalSize -= size2;
            size = size2;
        }
        if (size > 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
