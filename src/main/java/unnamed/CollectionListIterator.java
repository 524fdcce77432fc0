/*
 * Bidirectional list iterator over a zzeu list, using a cursor that sits between elements; next
 * moves it forward and previous moves it back. The size is captured once at construction, so
 * hasNext compares against that snapshot rather than the list's current length.
 */
package unnamed;

import com.google.android.gms.internal.location.zzeo;
import com.google.android.gms.internal.location.zzeu;
import com.google.android.gms.internal.location.zzex;

public final class CollectionListIterator extends zzex {
    public final int size;
    public int cursor;
    public final zzeu list;

    public CollectionListIterator(zzeu list, int cursor) {
        int n = list.size();
        // The start cursor may equal the size, which places it after the last element, but it may
        // not be negative or exceed the size.
        if(cursor < 0 || cursor > n) {
            ThrowingAdapter.throwIndexOutOfBounds(zzeo.c(cursor, n, "index"));
            // unreachable: the helper above always throws
            throw null;
        }
        this.size = n;
        this.cursor = cursor;
        this.list = list;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final Object next() {
        if(this.hasNext()) {
            // Returns the element at the cursor and then advances; for a 3-element list, next
            // yields indices 0, 1 and 2 before hasNext turns false.
            return this.elementAt(this.cursor++);
        }
        Failures.noSuchElement();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object previous() {
        if(this.hasPrevious()) {
            // The cursor is decremented before the read, so calling previous right after next
            // returns the same element again.
            return this.elementAt(--this.cursor);
        }
        Failures.noSuchElement();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.cursor - 1;
    }
}
