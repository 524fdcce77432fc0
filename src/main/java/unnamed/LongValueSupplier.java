/*
 * Pairs a Unit-returning refresh with a getter for a boxed Long.
 */
package unnamed;

import kotlin.Unit;

public interface LongValueSupplier {
    Unit refresh();
    Long getLongValue();
}
