package unnamed

import android.view.View
import android.view.ViewGroup

/** Yields [view] and, for a view group, the views below it. */
internal suspend fun SequenceScope<View>.visitViewTree(view: View) {
    // The view itself is yielded before anything below it.
    yield(view)
    if (view is ViewGroup) {
        yieldAll(ViewHierarchyIterator(ViewGroupHolder(view)))
    }
}
