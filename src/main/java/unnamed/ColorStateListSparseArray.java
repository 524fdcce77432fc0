/*
 * Maps int keys to values in two parallel arrays, keeping the first size keys in ascending order
 * so lookups can binary search. Removed slots hold ObjectUtils.nullMarker, and the garbage flag
 * makes every index-based read, and any write about to grow, run ObjectUtils.compactSparseArray
 * first. put appends keys larger than the last one and sends the others to insert, which
 * overwrites an equal key, reuses a removed slot or makes room. Both arrays grow together to (2^n
 * - 12) / 4 slots for the smallest n that fits.
 */
package unnamed;

import android.content.res.ColorStateList;

import java.util.Arrays;

import kotlin.collections.ArraysKt;

public final class ColorStateListSparseArray implements Cloneable {
    public ColorStateListSparseArray(int capacity) {
        // smallest allocation of the form 2^n - 12 bytes that holds 40 bytes
        int bits = 4;
        int bytes;

        while (true) {
            bytes = 40;
            if (bits >= 32) {
                break;
            }
            bytes = (1 << bits) - 12;
            if (40 <= bytes) {
                break;
            }
            ++bits;
        }

        // The loop stops at bits 6, where 64 - 12 = 52 bytes, so each array starts with 52 / 4 =
        // 13 slots.
        int length = bytes / 4;
        this.keys = new int[length];
        this.values = new Object[length];
    }

    public final void put(int key, ColorStateList value) {
        int size = this.size;
        // Keys at or below the current last key need a sorted position; a larger key can go
        // straight at the end without breaking the order.
        if (size != 0 && key <= this.keys[size - 1]) {
            this.insert(key, value);
        } else {
            // Compaction runs only when the arrays are full, since it may free removed slots and
            // avoid growing.
            if (this.garbage && size >= this.keys.length) {
                ObjectUtils.compactSparseArray(this);
            }

            size = this.size;
            if (size >= this.keys.length) {
                // With 13 slots full, 14 * 4 = 56 bytes are needed; the first candidate that fits
                // is 128 - 12 = 116, giving 29 slots.
                int newBytes = (size + 1) * 4;
                for (int bits = 4; bits < 32; bits++) {
                    int candidate = (1 << bits) - 12;
                    if (newBytes <= candidate) {
                        newBytes = candidate;
                        break;
                    }
                }
                int newLength = newBytes / 4;
                this.keys = Arrays.copyOf(this.keys, newLength);
                this.values = Arrays.copyOf(this.values, newLength);
            }

            this.keys[size] = key;
            this.values[size] = value;
            this.size = size + 1;
        }
    }

    public final int keyAt(int index) {
        if (this.garbage) {
            ObjectUtils.compactSparseArray(this);
        }

        if (index < this.size && index >= 0) {
            return this.keys[index];
        } else {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    public final void insert(int key, Object value) {
        int[] keys = this.keys;
        // A non-negative result is the slot of an equal key, whose value is replaced; otherwise
        // its complement gives the insertion point.
        int index = AtomicHelper.binarySearch(this.size,
                key, keys);
        if (index >= 0) {
            this.values[index] = value;
        } else {
            index = ~index;
            int size = this.size;
            if (index < size) {
                Object[] values = this.values;
                // A removed slot at the insertion point already lies between the right neighbours,
                // so reusing it keeps keys sorted without moving anything.
                if (values[index] == ObjectUtils.nullMarker) {
                    this.keys[index] = key;
                    values[index] = value;
                    return;
                }
            }

            if (this.garbage && size >= this.keys.length) {
                ObjectUtils.compactSparseArray(this);
                // Compaction moves live entries down, so the insertion point found earlier is
                // stale and is searched again.
                keys = this.keys;
                index = ~AtomicHelper.binarySearch(this.size, key,
                        keys);
            }

            size = this.size;
            if (size >= this.keys.length) {
                int newBytes = (size + 1) * 4;
                for (int bits = 4; bits < 32; bits++) {
                    int candidate = (1 << bits) - 12;
                    if (newBytes <= candidate) {
                        newBytes = candidate;
                        break;
                    }
                }
                int newLength = newBytes / 4;
                this.keys = Arrays.copyOf(this.keys, newLength);
                this.values = Arrays.copyOf(this.values, newLength);
            }

            int count = this.size;
            // Nothing moves when the insertion point equals the count, i.e. the new key goes after
            // every live entry.
            if (count - index != 0) {
                int[] keyArray = this.keys;
                ArraysKt.j(index + 1, index, keyArray, keyArray, count);
                Object[] valueArray = this.values;
                ArraysKt.m(valueArray, valueArray,
                        index + 1, index, this.size);
            }

            this.keys[index] = key;
            this.values[index] = value;
            this.size++;
        }
    }

    public int[] keys;
    /**
     * When set, some slots may hold ObjectUtils.nullMarker, so raw positions do not yet match
     * live-entry indices.
     */
    public boolean garbage;
    public int size;
    public Object[] values;

    @Override
    public final Object clone() throws CloneNotSupportedException {
        ColorStateListSparseArray copy = (ColorStateListSparseArray) super.clone();
        // super.clone copies only the array references, so the arrays are cloned to keep later
        // writes on either map out of the other.
        copy.keys = this.keys.clone();
        copy.values = this.values.clone();
        return copy;
    }

    public final int size() {
        if (this.garbage) {
            ObjectUtils.compactSparseArray(this);
        }

        return this.size;
    }

    public final Object valueAt(int index) {
        if (this.garbage) {
            ObjectUtils.compactSparseArray(this);
        }

        if (index < this.size && index >= 0) {
            return this.values[index];
        } else {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    @Override
    public final String toString() {
        if (this.size() <= 0) {
            return "{}";
        } else {
            // The size() call above has already compacted, so this.size counts only live entries
            // here.
            StringBuilder builder = new StringBuilder(this.size * 28);
            builder.append('{');
            int count = this.size;

            for (int i = 0; i < count; ++i) {
                if (i > 0) {
                    builder.append(", ");
                }

                int key = this.keyAt(i);
                builder.append(key);
                builder.append('=');
                Object value = this.valueAt(i);
                // A map stored inside itself prints as a marker, which stops toString from
                // recursing without end.
                if (value != this) {
                    builder.append(value);
                } else {
                    builder.append("(this Map)");
                }
            }

            builder.append('}');
            return builder.toString();
        }
    }
}
