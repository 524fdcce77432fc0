/*
 * Coroutine context element that carries an ElementOwner under one shared key. Lookup, key removal
 * and combination with another context are handed to static helpers in e.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element {
    /**
     * A single key object is shared by every instance, and getKey returns it.
     */
    public static final ContextKey KEY = new ContextKey(16);
    public final ElementOwner owner;

    public ContextElement(ElementOwner subscriberRef) {
        this.owner = subscriberRef;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return function2.invoke(obj, this);
    }

    @Override
    public final CoroutineContext.Element get(kotlin.coroutines.f fVar) {
        return kotlin.coroutines.e.a(this, fVar);
    }

    @Override
    public final kotlin.coroutines.f getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(kotlin.coroutines.f fVar) {
        return kotlin.coroutines.e.b(this, fVar);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return kotlin.coroutines.e.c(this, coroutineContext);
    }
}
