/*
 * Orders map entries by their keys through KeyComparisons.compareKeys; a key that is not a String
 * fails the cast.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class EntryKeyComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return KeyComparisons.compareKeys((String) ((Map.Entry) obj).getKey(), (String) ((Map.Entry) obj2).getKey());
    }
}
