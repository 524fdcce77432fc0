/*
 * Removes one key's entry from an EntryStore under the store's lock, first failing with
 * NullPointerException if its handler is null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveEntryAction implements Function0 {
    public RemoveEntryAction(EntryStore owner, int key, RemovalContext context) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        this.owner.handler.getClass();
        EntryStore store = this.owner;
        int key = this.key;
        synchronized (store) {
            store.entries.remove(key);
        }

        return Unit.INSTANCE;
    }

    public final EntryStore owner;
    public final int key;
}
