/*
 * Pairs a width provider with a height provider; EMPTY uses DefaultScopeProvider for both.
 */
package unnamed

data class Size(
    val width: LifecycleScopeProvider,
    val height: LifecycleScopeProvider
) {
    companion object {
        @JvmField
        val EMPTY = Size(DefaultScopeProvider, DefaultScopeProvider)
    }
}
