package unnamed

import androidx.activity.OnBackPressedCallback

/**
 * A back-press callback whose subclasses handle the press in handleBackPress.
 */
abstract class BackPressHandler(enabled: Boolean) : OnBackPressedCallback(enabled) {
    abstract fun handleBackPress()

    override fun handleOnBackPressed() {
        handleBackPress()
    }
}
