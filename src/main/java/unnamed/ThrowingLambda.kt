/*
 * Single-argument function whose every call throws the exception IntBundleUtil.toException builds
 * from its argument.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ThrowingLambda(owner: LambdaOwner) : Lambda<Nothing>(1), (Any?) -> Nothing {
  override fun invoke(p1: Any?): Nothing {
    throw IntBundleUtil.toException(p1)
  }
}
