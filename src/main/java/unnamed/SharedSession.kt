package unnamed

/**
 * The current app session; MainActivity ends it when it is destroyed for good.
 */
object SharedSession {
    @JvmField
    var current: Any? = null
}
