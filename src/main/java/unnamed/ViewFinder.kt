package unnamed

import android.view.View

/**
 * Finds a view by id among the children of a binding's root view (see ViewLookup).
 */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = ViewLookup.findChild(id, rootView)
}
