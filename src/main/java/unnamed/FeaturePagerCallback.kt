package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obbetor.wifianalyzer.ui.on_boarding.FeatureScreenFragment

/** The onboarding pager's pages: the fragments the pager host lists, in order. */
class FeaturePagerCallback(private val host: FeatureScreenFragment) : FragmentStateAdapter(host) {
    override fun getItemCount(): Int = host.fragments.size

    override fun createFragment(position: Int): Fragment = host.fragments[position]
}
