package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import android.view.View
import com.obbetor.wifianalyzer.databinding.ToolbarBinding

/** Sets up a screen's included toolbar as a titled bar with a back arrow. */
object ActionBar {
    @JvmStatic
    fun setup(fragment: Fragment, toolbar: ToolbarBinding, titleRes: Int) {
        toolbar.toolbarTitle.setText(titleRes)
        toolbar.ivPremium.visibility = View.GONE
        toolbar.root.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.root.setNavigationOnClickListener {
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
