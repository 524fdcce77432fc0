package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureScreenFragment

/**
 * Moves the onboarding pager to its next page, hiding the dots on the full-screen ad pages; on the
 * last page it leaves onboarding.
 */
class PageNavigator(private val fragment: FeatureScreenFragment) {
    fun next() {
        val fragment = this.fragment
        val screenType = fragment.pageCount
        // Screen type 3 has pages 0–2, type 4 has pages 0–3, and all others have pages 0–4. The
        // last page finishes onboarding. Any other page index does nothing.
        if (screenType != 3) {
            val page = (fragment.binding.viewPager as ViewPager2).currentItem
            if (screenType != 4) {
                when (page) {
                    0 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, true)
                        (fragment.binding.viewPager as ViewPager2).setCurrentItem(1, true)
                        return
                    }
                    1 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, false)
                        (fragment.binding.viewPager as ViewPager2).setCurrentItem(2, true)
                        return
                    }
                    2 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, true)
                        (fragment.binding.viewPager as ViewPager2).setCurrentItem(3, true)
                        return
                    }
                    3 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, false)
                        (fragment.binding.viewPager as ViewPager2).setCurrentItem(4, true)
                        return
                    }
                    4 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, true)
                        fragment.navigateToHome()
                        return
                    }
                    else -> {}
                }
            } else {
                when (page) {
                    0 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, true)
                        (fragment.binding.viewPager as ViewPager2).setCurrentItem(1, true)
                        return
                    }
                    1 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, true)
                        (fragment.binding.viewPager as ViewPager2).setCurrentItem(2, true)
                        return
                    }
                    2 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, true)
                        (fragment.binding.viewPager as ViewPager2).setCurrentItem(3, true)
                        return
                    }
                    3 -> {
                        FeatureScreenFragment.setIndicatorVisible(fragment, true)
                        fragment.navigateToHome()
                        return
                    }
                    else -> {}
                }
            }
            return
        }
        val page = (fragment.binding.viewPager as ViewPager2).currentItem
        if (page == 0) {
            FeatureScreenFragment.setIndicatorVisible(fragment, true)
            (fragment.binding.viewPager as ViewPager2).setCurrentItem(1, true)
            return
        }
        if (page == 1) {
            FeatureScreenFragment.setIndicatorVisible(fragment, true)
            (fragment.binding.viewPager as ViewPager2).setCurrentItem(2, true)
            return
        }
        if (page == 2) {
            FeatureScreenFragment.setIndicatorVisible(fragment, true)
            fragment.navigateToHome()
        }
    }
}
