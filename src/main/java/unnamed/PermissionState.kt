package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Shared state of the analyzer tab's location request: the screen waiting to ask for it, and
 * whether a request is already under way.
 */
object PermissionState {
    @JvmField
    var listener: SwipeRefreshLayout.OnRefreshListener? = null

    @JvmField
    var isRequested: Boolean = false
}
