/*
 * A ListIterator over a WrappedListView's backing list. Every delegated call goes through
 * listIterator2, which calls checkModCount first. add also raises the ValueMultimap's totalSize
 * and calls addToMap when the view was empty before the insert.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class WrappedListIterator extends CollectionIterator implements ListIterator {
    public final WrappedListView owner3;

    public WrappedListIterator(WrappedListView wrappedList, int i) {
        // The backing iterator starts at index i, so the first next returns element i.
        super(wrappedList, ((List) wrappedList.values).listIterator(i));
        this.owner3 = wrappedList;
    }

    @Override
    public final void add(Object obj) {
        WrappedListView wrappedList = this.owner3;
        // Emptiness must be read before the insert, because afterwards the view is never empty.
        // For example, adding to an empty view calls addToMap once.
        boolean isEmpty = wrappedList.isEmpty();
        listIterator2().add(obj);
        ValueMultimap multimap = (ValueMultimap) wrappedList.multimap;
        // Each insert through this iterator raises the multimap's totalSize by one.
        multimap.totalSize++;
        if (isEmpty) {
            wrappedList.addToMap();
        }
    }

    public final ListIterator listIterator2() {
        checkModCount();
        return (ListIterator) this.delegate;
    }

    @Override
    public final boolean hasPrevious() {
        return listIterator2().hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return listIterator2().nextIndex();
    }

    @Override
    public final Object previous() {
        return listIterator2().previous();
    }

    @Override
    public final int previousIndex() {
        return listIterator2().previousIndex();
    }

    /**
     * Replaces an element in place, so totalSize is not changed.
     */
    @Override
    public final void set(Object obj) {
        listIterator2().set(obj);
    }

    /**
     * No start index is passed here, so the superclass chooses the delegate.
     */
    public WrappedListIterator(WrappedListView wrappedList) {
        super(wrappedList);
        this.owner3 = wrappedList;
    }
}
