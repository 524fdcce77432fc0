/*
 * Reads a list stored at a raw field offset inside a message and, when the list is not mutable,
 * replaces it at that offset with a mutable copy.
 */
package unnamed;

public final class MutableListHelper {
    public static ResizableList makeMutableList(Object message, long offset) {
        ResizableList list = (ResizableList) MemoryAccess.getObject(message, offset);
        // an immutable list is swapped for a larger mutable copy
        if (!((MutableFlagList) list).mutable) {
            int size = list.size();
            // The new capacity is double the size, or 10 for an empty list; size 6 gives 12. The
            // copy is written back so later reads at this offset see it.
            list = ((CopyableList) list).copyWithCapacity(size == 0 ? 10 : size * 2);
            MemoryAccess.putObject(message, offset, list);
        }
        return list;
    }
}
