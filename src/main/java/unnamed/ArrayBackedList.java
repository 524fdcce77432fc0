/*
 * Read-only list over a caller-supplied array, of which only the first size slots count; the
 * constructor keeps the array as given without copying, and the list always starts at index zero.
 * EMPTY is one shared zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class ArrayBackedList extends ReadOnlyList {
    public final transient Object[] elements;

    public ArrayBackedList(Object[] elements, int length) {
        this.elements = elements;
        this.size = length;
    }


    public final transient int size;
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0], 0);

    @Override
    public final Object get(int index) {
        // The index is checked against size, not the array length, and a null slot fails
        // requireNonNull instead of being returned.
        IndexChecks.checkIndex(index, this.size);
        Object element = this.elements[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final int backingEnd() {
        return this.size;
    }

    @Override
    public final int backingStart() {
        return 0;
    }

    @Override
    public final boolean isSubView() {
        return false;
    }

    @Override
    public final int copyInto(int offset, Object[] destination) {
        Object[] source = this.elements;
        int count = this.size;
        System.arraycopy(source, 0, destination, offset, count);
        // Returns the next free destination index: offset 3 with size 4 fills slots 3 to 6 and
        // returns 7, so copies can be chained.
        return offset + count;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }
}
