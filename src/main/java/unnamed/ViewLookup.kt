package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Finds a view by id among the children of a binding's root view, as view binding does
 * (androidx.viewbinding.ViewBindings.findChildViewById).
 */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(id: Int, rootView: View): View? = findChild(id, rootView)

    @JvmStatic
    @JvmName("findChildViewByIdTyped")
    fun <T : View> findChildViewById(id: Int, rootView: View): T? {
        @Suppress("UNCHECKED_CAST")
        return findChild(id, rootView) as T?
    }

    @JvmStatic
    fun findChild(id: Int, rootView: View): View? {
        if (rootView !is ViewGroup) {
            return null
        }
        val count = rootView.childCount
        for (i in 0 until count) {
            val view = rootView.getChildAt(i).findViewById<View>(id)
            if (view != null) {
                return view
            }
        }
        return null
    }
}
