package unnamed

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * View lookup of the inlined view bindings: hands on to ViewBindings.findChildViewById.
 */
object t80 {
    @JvmStatic
    fun U(id: Int, rootView: View): View? = ViewBindings.findChildViewById(rootView, id)
}
