/*
 * Counts how often each int key is seen, keeping boxed counts in a HashMap, and reports every key
 * tied for the highest count.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class FrequencyCounter {
    public final HashMap counts = new HashMap();

    public FrequencyCounter() {
    }

    /**
     * Works in one pass: a larger count clears the list and an equal count appends. For example,
     * counts {3:2, 5:4, 7:4} give 5 and 7, in HashMap iteration order. With no keys, an empty list
     * goes to toIntArray.
     */
    public final int[] mostFrequentKeys() {
        ArrayList keys = new ArrayList();
        // Every stored count is at least 1, so the first entry always beats -1.
        int highest = -1;
        for (Map.Entry entry : (Set<Map.Entry>) this.counts.entrySet()) {
            if (((Integer) entry.getValue()).intValue() > highest) {
                highest = ((Integer) entry.getValue()).intValue();
                keys.clear();
                keys.add((Integer) entry.getKey());
            } else if (((Integer) entry.getValue()).intValue() == highest) {
                keys.add((Integer) entry.getKey());
            }
        }
        return JsonUtils.toIntArray(keys);
    }

    public final void increment(int key) {
        Integer boxedKey = Integer.valueOf(key);
        HashMap map = this.counts;
        Integer count = (Integer) map.get(boxedKey);
        // A missing key starts at zero, so the first increment stores 1.
        if (count == null) {
            count = 0;
        }
        map.put(boxedKey, Integer.valueOf(count.intValue() + 1));
    }
}
