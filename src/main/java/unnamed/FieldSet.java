/*
 * Holds values keyed by FieldKey in a FieldMap that has an array part and an overflow part.
 * makeImmutable walks both parts and freezes each nested MessageValue through the schema the
 * registry finds for it. It then makes the overflow map unmodifiable and sets flags on the map and
 * the set. equals compares key sets first and then each value pair, hashCode uses the map's hash,
 * and EMPTY is a shared set frozen when it is built.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet {
    /**
     * Only clone reads this, copying it into the new set.
     */
    public boolean hasLazyField;
    public final FieldMap fields = new FieldMap();
    /**
     * Set once by makeImmutable and never cleared; afterwards every call to makeImmutable returns
     * at once.
     */
    public boolean isImmutable = false;

    /**
     * The int argument is ignored; EMPTY uses this constructor to get a set that is frozen from
     * the start.
     */
    public FieldSet(int i) {
        // the second call returns at once, the set is already immutable
        makeImmutable();
        makeImmutable();
    }

    public static boolean isEntryInitialized(Map.Entry entry) {
        FieldKey key = (FieldKey) entry.getKey();
        throw null;
    }

    /**
     * Nested messages are frozen before the map itself, so once the flag is set no MessageValue
     * held here is left mutable.
     */
    public final void makeImmutable() {
        if (this.isImmutable) {
            return;
        }
        FieldMap fieldMap = this.fields;
        int count = fieldMap.arrayEntryCount;
        for (int i = 0; i < count; i++) {
            Object value = fieldMap.getArrayEntry(i).value;
            if (value instanceof MessageValue) {
                MessageValue message = (MessageValue) value;
                // Each message is frozen by the schema that matches its runtime class and then
                // flagged itself.
                SchemaRegistry.INSTANCE.forClass(message.getClass()).makeImmutable(message);
                message.markImmutable();
            }
        }
        // Overflow entries get the same treatment as the array entries above.
        Iterator it = fieldMap.overflowEntrySet().iterator();
        while (it.hasNext()) {
            Object value = ((Map.Entry) it.next()).getValue();
            if (value instanceof MessageValue) {
                MessageValue message = (MessageValue) value;
                SchemaRegistry.INSTANCE.forClass(message.getClass()).makeImmutable(message);
                message.markImmutable();
            }
        }
        if (!fieldMap.isImmutable) {
            if (fieldMap.arrayEntryCount > 0) {
                fieldMap.getArrayEntry(0).getClass();
                throw null;
            }
            Iterator keys = fieldMap.overflowEntrySet().iterator();
            while (keys.hasNext()) {
                ((FieldKey) ((Map.Entry) keys.next()).getKey()).getClass();
            }
        }
        // The map's own flag guards the swap, so a map frozen earlier keeps its current overflow
        // map. An empty overflow map becomes the shared empty map rather than a new wrapper.
        if (!fieldMap.isImmutable) {
            fieldMap.overflowMap = fieldMap.overflowMap.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(fieldMap.overflowMap);
            fieldMap.isImmutable = true;
        }
        this.isImmutable = true;
    }

    /**
     * Array entries are checked before overflow entries, and the first entry that is not
     * initialized returns false; a set with no entries is initialized.
     */
    public final boolean isInitialized() {
        boolean initialized;
        FieldMap fieldMap = this.fields;
        int count = fieldMap.arrayEntryCount;
        for (int i = 0; i < count; i++) {
            if (!isEntryInitialized(fieldMap.getArrayEntry(i))) {
                return false;
            }
        }
        Iterator it = fieldMap.overflowEntrySet().iterator();
        // Returns true once the overflow iterator runs out and false as soon as one entry fails
        // the check.
        do {
            if (!it.hasNext()) {
                return true;
            }
            initialized = isEntryInitialized((Map.Entry) it.next());
        } while (initialized);
        return false;
    }

    public final void copyEntry(Map.Entry entry) {
        FieldKey key = (FieldKey) entry.getKey();
        entry.getValue();
        key.getClass();
        throw null;
    }

    @Override  // java.lang.Object
    public final boolean equals(Object obj) {
        // Same instance is equal at once; otherwise sizes and key sets must match before any
        // values are compared.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        FieldMap otherFields = ((FieldSet) obj).fields;
        FieldMap ownFields = this.fields;
        if (ownFields.size() != otherFields.size() || !ownFields.keySet().equals(otherFields.keySet())) {
            return false;
        }
        EntryIterator entries = (EntryIterator) ((EntrySetView) ownFields.entrySet()).iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            Object value = entry.getValue();
            Object otherValue = otherFields.get(entry.getKey());
            boolean same;
            // Identical references, including two nulls, are equal, and a single null is not. A
            // LazyValue always performs the comparison, whichever side it is on, so its equals
            // decides how a lazy value matches an eager one.
            if (value == otherValue) {
                same = true;
            } else if (value == null || otherValue == null) {
                same = false;
            } else if (value instanceof LazyValue) {
                same = value.equals(otherValue);
            } else if (otherValue instanceof LazyValue) {
                same = otherValue.equals(value);
            } else {
                same = value.equals(otherValue);
            }
            if (!same) {
                return false;
            }
        }
        return true;
    }

    @Override  // java.lang.Object
    public final int hashCode() {
        // Neither hasLazyField nor isImmutable takes part, just as equals ignores them.
        return this.fields.hashCode();
    }

    @Override  // java.lang.Object
    public final FieldSet clone() {
        FieldSet fieldSet = new FieldSet();
        FieldMap fieldMap = this.fields;
        if (fieldMap.arrayEntryCount > 0) {
            fieldMap.getArrayEntry(0).getClass();
            throw null;
        }
        Iterator it = fieldMap.overflowEntrySet().iterator();
        if (!it.hasNext()) {
            fieldSet.hasLazyField = this.hasLazyField;
            return fieldSet;
        }
        Map.Entry entry = (Map.Entry) it.next();
        FieldKey key = (FieldKey) entry.getKey();
        entry.getValue();
        key.getClass();
        throw null;
    }

    /**
     * Frozen by its constructor, so calling makeImmutable on it does nothing.
     */
    public static final FieldSet EMPTY = new FieldSet(0);

    public FieldSet() {
    }
}
