/*
 * BiConsumer that fills a String-to-list map from key/value pairs. Mode 0 replaces any existing
 * list under the key with a one-element list. Other modes merge the new one-element list with an
 * existing one through CombinerFunction(0).
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.function.BiConsumer;

public final class SingletonListAccumulator implements BiConsumer {
   public final int mode;
   public final HashMap target;

   public SingletonListAccumulator(HashMap target, int mode) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void accept(Object key, Object value) {
      switch (this.mode) {
         case 0:
            this.target.put((String) key, Collections.singletonList((String) value));
            return;
         default:
            // HashMap.merge stores the singleton list when the key is absent; otherwise it calls
            // the combiner with the old and new lists.
            this.target.merge((String) key, Collections.singletonList((String) value),
                    new CombinerFunction(0));
            return;
      }
   }
}
