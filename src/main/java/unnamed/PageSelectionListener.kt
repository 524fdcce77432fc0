package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureScreenFragment
import kotlin.jvm.internal.Ref

/**
 * Remembers which of the two given pages a scroll starts from, clears it when
 * the scroll state becomes 0 and forwards page selection to the fragment.
 */
class PageSelectionListener(
    private val firstPosition: Int,
    private val secondPosition: Int,
    private val fragment: FeatureScreenFragment,
    private val selectedRef: Ref.ObjectRef<Int?>,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        // Only a moving scroll (nonzero offset) records its starting page; a settled page leaves
        // the ref as it is.
        if (positionOffset > 0f) {
            // The inequality checks skip rewriting the same value on every scroll frame.
            if (position == firstPosition && (selectedRef.element != firstPosition)) {
                selectedRef.element = firstPosition
            } else if (position == secondPosition && (selectedRef.element != secondPosition)) {
                selectedRef.element = secondPosition
            }
        }
    }

    override fun onPageSelected(position: Int) {
        fragment.updateIndicator(position)
    }

    /**
     * Clearing on state 0 lets the next scroll record its start page again.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == 0) {
            selectedRef.element = null
        }
    }
}
