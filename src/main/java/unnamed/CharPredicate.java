/*
 * Adapts a char test to the generic Predicate interface by unboxing each Character argument before
 * it reaches matches.
 */
package unnamed;

import com.google.android.gms.common.util.Predicate;

public abstract class CharPredicate implements Predicate {
    public abstract boolean matches(char c);

    @Override
    public final boolean apply(Object ch) {
      return matches(((Character) ch).charValue());
    }
  }
