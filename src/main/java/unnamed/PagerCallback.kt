package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureScreenFragment

/** Keeps the onboarding pager host's current page. */
class PagerCallback(private val fragment: FeatureScreenFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.currentPage = position
    }
}
