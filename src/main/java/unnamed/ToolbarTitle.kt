@file:JvmName("ToolbarTitle")

package unnamed

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Titles a screen's own toolbar; its navigation (back) icon goes back like the system back key.
 */
fun Fragment.setToolbarTitle(toolbar: Toolbar, @StringRes title: Int) {
    toolbar.title = getString(title)
    toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
}
