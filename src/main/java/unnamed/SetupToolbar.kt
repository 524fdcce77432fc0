package unnamed

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Shows the screen's title in its toolbar.
 */
fun Fragment.setupToolbar(toolbar: Toolbar, titleRes: Int) {
    toolbar.title = getString(titleRes)
}
