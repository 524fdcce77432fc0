/*
 * A single shared instance that holds a deque of items and a size counter.
 */
package unnamed;

import kotlin.collections.ArrayDeque;

public final class ObjectPool2 {
   public static final ObjectPool2 INSTANCE = new ObjectPool2();
   public int size;
   public final ArrayDeque items = new ArrayDeque<>();
}
