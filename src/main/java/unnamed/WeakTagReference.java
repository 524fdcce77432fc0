/*
 * Weakly holds a TagOwner while strongly keeping the tag it was given.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakTagReference extends WeakReference {
    public final Object tag;

    public WeakTagReference(TagOwner referent, Object id) {
        super(referent);
        this.tag = id;
    }
}
