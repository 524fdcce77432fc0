package unnamed

import android.view.View
import android.widget.TextView
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureScreenFragment
import kotlin.jvm.internal.Ref

/**
 * The shared ref records which feature page was already logged, so each page logs once per drag.
 */
class FeaturePageChangeListener(val firstFeaturePage: Int, val secondFeaturePage: Int, val fragment: FeatureScreenFragment, val lastFeaturePage2: Ref.ObjectRef<Int?>) : PageChangeCallback() {

    override fun onScrollStateChanged(state: Int) {
        // State 0 is idle. Clearing the ref lets the next drag log again.
        if (state == 0) {
            lastFeaturePage2.element = null
        }
    }

    override fun onScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Only movement counts. A zero offset means the pager is settled on a page.
        if (positionOffset > 0f) {
            when (position) {
                firstFeaturePage -> {
                    if (lastFeaturePage2.element != firstFeaturePage) {

                        // skipPending suppresses exactly one scroll event and is then cleared.
                        if (fragment.skipPending) {
                            fragment.skipPending = false
                        } else {
                            this.logEvent("feature1_screen_scroll_click")
                        }
                        lastFeaturePage2.element = firstFeaturePage
                    }
                }

                secondFeaturePage -> {
                    if (lastFeaturePage2.element != secondFeaturePage) {
                        this.logEvent("feature2_screen_scroll_click")
                        lastFeaturePage2.element = secondFeaturePage
                    }
                }
            }
        }
    }

    override fun onSelected(position: Int) {
        fragment.updateIndicator(position)
        // The skip button is hidden on the last page. The global flag can also hide it on page 1.
        if (position == fragment.fragments.size - 1) {
            (fragment.binding.skip as TextView).visibility = View.GONE
        } else {
            if (AppGlobals.skipHiddenOnSecondPage && position == 1) {
                (fragment.binding.skip as TextView).visibility = View.GONE
            } else {
                (fragment.binding.skip as TextView).visibility = View.VISIBLE
            }
        }
    }
}
