/*
 * Value object for a destination id with optional NavOptions and default arguments; equality and
 * hashing cover all three, and Bundles are compared and hashed through AppInstance helpers.
 */
package unnamed

import android.os.Bundle

public class NavAction(
  public val destinationId: Int
) {
  var navOptions: NavOptions? = null
  var defaultArguments: Bundle? = null

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is NavAction) {
      return false
    }

    if (destinationId != other.destinationId) {
      return false
    }

    if (navOptions != other.navOptions) {
      return false
    }

    val thisArgs = defaultArguments
    val otherArgs = other.defaultArguments
    // The same reference, or both null, counts as equal; if exactly one is null, the final return
    // gives false.
    if (thisArgs == otherArgs) {
      return true
    }

    if (thisArgs != null && otherArgs != null) {
      return AppInstance.bundlesEqual(thisArgs, otherArgs)
    }

    return false
  }

  override fun hashCode(): Int {
    var result = destinationId.hashCode()
    result = 31 * result + (navOptions?.hashCode() ?: 0)
    val defaultArgs = defaultArguments
    // Null arguments add nothing, not even the multiply step: id 5 with no options and no
    // arguments hashes to 5.
    if (defaultArgs != null) {
      result = 31 * result + AppInstance.bundleHashCode(defaultArgs)
    }
    return result
  }

  override fun toString(): String {
    return buildString {
      append(NavAction::class.java.simpleName)
      // Example: destinationId 31 prints NavAction(0x1f); defaultArguments never appear in the
      // text.
      append("(0x").append(Integer.toHexString(destinationId)).append(")")
      if (navOptions != null) {
        append(" navOptions=").append(navOptions)
      }
    }
  }
}
