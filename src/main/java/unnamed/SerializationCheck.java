/*
 * Loading the class tests whether SerializationProbe is Serializable, then discards the result.
 */
package unnamed;

import java.io.Serializable;

public final class SerializationCheck {
    static {
        final boolean check = (Object) new SerializationProbe(0) instanceof Serializable;
    }
}
