/*
 * Zero-argument function reference whose invoke returns System.currentTimeMillis() as Any.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

object CurrentTimeFunction : FunctionReferenceImpl(
  0,
  System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0
), Function0<Any?> {
  override fun invoke(): Any = System.currentTimeMillis()
}
