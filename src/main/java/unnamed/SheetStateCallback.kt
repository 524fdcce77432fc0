package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet's callback in the form its subclasses take it: state first, and the slide
 * without its offset.
 */
abstract class SheetStateCallback : BottomSheetBehavior.BottomSheetCallback() {
    abstract fun onStateChanged(state: Int, view: View)

    abstract fun onSlide(view: View)

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        onStateChanged(newState, bottomSheet)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        onSlide(bottomSheet)
    }
}
