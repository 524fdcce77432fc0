/*
 * Holds a NativeSharedCounter and an initial value; getClass() rejects a null counter with
 * NullPointerException at construction.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterImpl implements SharedCounterHandle {
    public final NativeSharedCounter sharedCounter;

    public final long initialValue;

    public SharedCounterImpl(NativeSharedCounter sharedCounter, long initialValue) {
        sharedCounter.getClass();
        this.sharedCounter = sharedCounter;
        this.initialValue = initialValue;
    }
}
