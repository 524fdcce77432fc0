/*
 * Wraps Emitter.emit as a three-argument function reference, so the shared instance can be passed
 * where a function of emitter, value and continuation is expected.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class EmitFunctionReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Emitter, Any?, Continuation2<*>?, Any?> {
    companion object {
        @JvmField
        val emitReference = EmitFunctionReference(3, Emitter::class.java, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)
    }

    /**
     * Forwards the value and the continuation to the emitter and returns whatever emit returns.
     */
    override fun invoke(emitter: Emitter, t: Any?, continuation: Continuation2<*>?): Any? {
        return emitter.emit(t, continuation as Continuation2<Any?>)
    }
}
