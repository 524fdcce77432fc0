package unnamed

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * The map's filter bottom sheet (bottomsheet_filtermap): all, protected, public and stable.
 */
class FilterSheetBinding(
    private val rootView: ConstraintLayout,
    val btnAll: TextView,
    val btnProtected: TextView,
    val btnPublic: TextView,
    val btnStable: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
