/*
 * Read-only entry collection backed by an EntryBackedMap, with the size given at construction.
 * contains answers membership by looking the key up in the map. Array copying, iteration and the
 * list iterator are delegated to what k() returns, and q builds an EntryListView over this
 * collection.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzcf;
import com.google.android.gms.internal.play_billing.zzcs;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntryList extends zzcf {
    public final transient EntryBackedMap map;

    public final transient Object[] elements;

    public final transient int elementCount;

    public ImmutableEntryList(EntryBackedMap map, Object[] elements, int elementCount) {
        this.map = map;
        this.elements = elements;
        this.elementCount = elementCount;
    }

    @Override // com.google.android.gms.internal.play_billing.zzch
    public final int a(Object[] array) {
        return k().a(array);
    }

    @Override // com.google.android.gms.internal.play_billing.zzca, com.google.android.gms.internal.play_billing.zzch
    public final zzcs l_3() {
        return k().listIterator(0);
    }

    @Override // com.google.android.gms.internal.play_billing.zzca
    public final zzca q() {
        return new EntryListView(this);
    }

    @Override // java.util.Collection, com.google.android.gms.internal.play_billing.zzch, java.util.List
    public final boolean contains(Object obj) {
        // Only Map.Entry objects can match. An entry matches when its value is non-null and equals
        // the map's value for its key, so an entry with a null value is never contained. Example:
        // ("a", 1) is contained only if map.get("a") equals 1.
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        return value != null && value.equals(this.map.get(key));
    }

    @Override // com.google.android.gms.internal.play_billing.zzch, java.util.AbstractCollection, java.util.Collection, java.lang.Iterable, java.util.List
    public final Iterator iterator() {
        return k().listIterator(0);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        // Size is the count passed to the constructor, not the length of the elements array.
        return this.elementCount;
    }
}
