package unnamed

/**
 * Ends a `when` over an enum that got a value none of its branches covers.
 */
object UnreachableBranch {
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}
