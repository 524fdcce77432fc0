package unnamed

import android.util.Log
import androidx.activity.OnBackPressedCallback

/**
 * The back callback of the onboarding pages (kind 0 to 3: feature one, the pager, feature two,
 * feature three). While enabled it takes the back press, so back does not leave onboarding.
 */
class BackCallback(enabled: Boolean, val kind: Int) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        Log.i("check_back", "handleOnBackPressed: onboarding page $kind")
    }
}
