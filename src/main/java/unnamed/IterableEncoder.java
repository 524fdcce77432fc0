/*
 * Encodes each element of a container in order with elementEncoder and the same Writer: kind 0
 * treats obj as an Iterable, any other kind as an array read through reflection. A null obj writes
 * nothing.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;

/** Encodes iterables and array of objects. */
public final class IterableEncoder extends ConfigApplier {

  public final int kind;

  public final ConfigApplier elementEncoder;

  public IterableEncoder(ConfigApplier elementEncoder, int kind) {
    super();
    this.kind = kind;
    this.elementEncoder = elementEncoder;
  }

  @Override
  public final void encode(Writer ctx, Object obj) {
    switch (this.kind) {
      default:
        if (obj != null) {
          // Array.get boxes primitive elements, so primitive arrays work too; a non-array throws
          // IllegalArgumentException.
          int length = Array.getLength(obj);
          for (int i = 0; i < length; ++i) {
            elementEncoder.encode(ctx, Array.get(obj, i));
          }
        }
        break;
      case 0:
        Iterable<Object> iterable = (Iterable<Object>) obj;
        if (iterable != null) {
          Iterator<Object> it = iterable.iterator();
          while (it.hasNext()) {
            elementEncoder.encode(ctx, it.next());
          }
        }
        break;
    }
  }
}
