/*
 * Watches the onboarding feature pager, logs one scroll event per drag away from each of two
 * feature pages, and shows or hides the skip button. The shared lastFeaturePage2 ref remembers
 * which page was already logged in the current drag, and returning to idle clears it so the next
 * drag logs again. The fragment's skipPending flag suppresses a single log for the first page.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureScreenFragment
import kotlin.jvm.internal.Ref

class FeaturePageChangeListener(val firstFeaturePage: Int, val secondFeaturePage: Int, val fragment: FeatureScreenFragment, val lastFeaturePage2: Ref.ObjectRef<Int?>) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        // State 0 is idle, the end of a drag or settle.
        if (state == 0) {
            lastFeaturePage2.element = null
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // A positive offset means the pager is partway past the page at `position`.
        if (positionOffset > 0f) {
            when (position) {
                firstFeaturePage -> {
                    if (lastFeaturePage2.element != firstFeaturePage) {

                        // A pending skip is used up without logging, but the page is still
                        // recorded so this drag stays silent.
                        if (fragment.skipPending) {
                            fragment.skipPending = false
                        } else {
                            AnalyticsLogger.logEvent(this, "feature1_screen_scroll_click")
                        }
                        lastFeaturePage2.element = firstFeaturePage
                    }
                }

                secondFeaturePage -> {
                    if (lastFeaturePage2.element != secondFeaturePage) {
                        AnalyticsLogger.logEvent(this, "feature2_screen_scroll_click")
                        lastFeaturePage2.element = secondFeaturePage
                    }
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        fragment.updateIndicator(position)
        // The skip button is hidden on the last page, e.g. position 3 of 4 fragments, and on page
        // 1 when full-screen mode is on; it is visible everywhere else.
        if (position == fragment.fragments.size - 1) {
            (fragment.binding.btnSkip as TextView).visibility = View.GONE
        } else {
            if (ScreenRemoteConfig.fullScreenEnabled && position == 1) {
                (fragment.binding.btnSkip as TextView).visibility = View.GONE
            } else {
                (fragment.binding.btnSkip as TextView).visibility = View.VISIBLE
            }
        }
    }
}
