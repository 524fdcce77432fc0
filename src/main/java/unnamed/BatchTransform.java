/*
 * Callback that turns a key and its collected bucket into one result.
 */
package unnamed;

import java.util.ArrayList;

public interface BatchTransform {
    Object transform(BatchKey key, ArrayList bucket);
}
