/*
 * A ReferenceMap whose ConcurrentHashMap holds values under WeakKey wrappers. get, iterator and
 * putEntry each drain the reference queue through poll first, removing entries whose keys were
 * collected. createEntry fills an IdentityHolder with an object and its identity hash, taking the
 * holder from the shared pool when pooled is set, and resetEntry clears it again.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class WeakIdentityCache
extends ReferenceMap {
    public WeakIdentityCache() {
        // The first argument is whether IdentityHolder was loaded by the system class loader or
        // its parent.
        super(WeakIdentityCache.isSystemLoader(IdentityHolder.class.getClassLoader()), new ConcurrentHashMap());
    }

    // Lookup holders are pooled only when loaded by the system class loader or its parent.
    private static boolean isSystemLoader(ClassLoader classLoader) {
        // A null loader means the bootstrap loader, so it counts as system. A SecurityException or
        // any other Throwable raised while asking counts as not.
        if (classLoader != null) {
            boolean n = true;
            try {
                ClassLoader classLoader2 = ClassLoader.getSystemClassLoader();
                if (classLoader != classLoader2 && classLoader != ClassLoader.getSystemClassLoader().getParent()) {
                    n = false;
                }
                return n;
            }
            catch (Throwable throwable) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(Object object) {
        Reference reference;
        // Drops keys that were already collected and queued before the lookup, so they do not
        // linger in the map.
        while ((reference = this.poll()) != null) {
            ConcurrentHashMap concurrentHashMap = this.map;
            concurrentHashMap.remove(reference);
        }
        return super.get(object);
    }

    @Override
    public final IdentityHolder createEntry(Object object) {
        IdentityHolder holder;
        boolean n = this.pooled;
        if (n) {
            holder = (IdentityHolder)ReferenceMap.pool.get();
        } else {
            holder = new IdentityHolder();
        }
        holder.referent = object;
        // Stores the identity hash, so the holder's hash does not depend on the object's own
        // hashCode.
        int n2 = System.identityHashCode(object);
        holder.hash = n2;
        return holder;
    }

    @Override
    public final void resetEntry(Object object) {
        IdentityHolder holder = (IdentityHolder)object;
        // Clearing referent stops a reused holder from keeping its last object reachable.
        holder.referent = null;
        holder.hash = 0;
    }

    @Override
    public final Iterator iterator() {
        Reference reference;
        while ((reference = this.poll()) != null) {
            ConcurrentHashMap concurrentHashMap = this.map;
            concurrentHashMap.remove(reference);
        }
        return super.iterator();
    }

    public final Object putEntry(Object object, Object object2) {
        Reference reference;
        while ((reference = this.poll()) != null) {
            ConcurrentHashMap concurrentHashMap = this.map;
            concurrentHashMap.remove(reference);
        }
        ConcurrentHashMap map = this.map;
        return map.put(new WeakKey(object, this), object2);
    }
}
