/*
 * Abstract list base marked RandomAccess that always passes false to ListBase, fixing that flag
 * for every subclass.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableRandomAccessList extends ListBase implements RandomAccess {
    protected ImmutableRandomAccessList() {
        super(false);
    }
}
