package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.obbetor.wifianalyzer.ui.feedback.FeedbackFragment

/**
 * Back on the feedback screen: opened from outside the app ("comesThroughIntent") it closes the
 * app, otherwise it returns to the previous screen.
 */
class FeedbackBackCallback(
    private val fragment: FeedbackFragment,
    private val navigation: String?,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (navigation == "comesThroughIntent") {
            fragment.activity?.finish()
        } else {
            NavHostFragment.findNavController(fragment).popBackStack()
        }
    }
}
