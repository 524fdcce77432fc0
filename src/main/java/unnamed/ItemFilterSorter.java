/*
 * Holds a list of WiFiDetail items and a ConnectionInfo. filterAndSort returns a new list
 * containing the items the predicate accepts, ordered by the SortOption's comparator. EMPTY pairs
 * an empty list with ConnectionInfo.EMPTY.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ItemFilterSorter {


    public static final ItemFilterSorter EMPTY = new ItemFilterSorter(CollectionsKt.emptyList(), ConnectionInfo.EMPTY);

    public final ConnectionInfo sortOrder;


    public final List items;

    public ItemFilterSorter(List list, ConnectionInfo connectionInfo) {
        // The getClass() calls make a null list or connection info fail at once with
        // NullPointerException.
        list.getClass();
        connectionInfo.getClass();
        this.items = list;
        this.sortOrder = connectionInfo;
    }

    public final List filterAndSort(Function1 function1, SortOption sortOption) {
        WiFiDetail wiFiDetail;
        sortOption.getClass();
        int bestFrequency = WiFiConstants.defaultValue;
        Iterable iterable = this.items;
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                wiFiDetail = null;
                break;
            }
            Object next = it.next();
            WiFiIdentifier resolvedSort = this.sortOrder.identifier;
            WiFiDetail identifier = (WiFiDetail) next;
            WiFiIdentifier identifier2 = identifier.identifier;
            resolvedSort.getClass();
            identifier2.getClass();
            if (kotlin.text.c.i(resolvedSort.rawSsid, identifier2.ssid, true) && kotlin.text.c.i(resolvedSort.bssid, identifier2.bssid, true)) {
                wiFiDetail = (WiFiDetail) next;
                break;
            }
        }
        if (wiFiDetail == null) {
            int flags = WiFiDetail.defaultFlags;
        }
        // Matches go into a fresh list, so items is never changed; an empty items list yields an
        // empty result.
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            WiFiDetail wiFiDetail2 = (WiFiDetail) obj;
            // The predicate's result is cast to Boolean and unboxed, so a null or non-Boolean
            // return throws.
            if (((Boolean) function1.invoke(wiFiDetail2)).booleanValue()) {
                arrayList.add(wiFiDetail2);
            }
        }
        int bestFrequency2 = WiFiConstants.defaultValue;
        // sortedWith returns a new list and is stable, so items that compare equal keep their
        // order from items.
        return CollectionsKt.sortedWith(arrayList, sortOption.comparator);
    }
}
