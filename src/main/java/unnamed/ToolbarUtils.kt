package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.obbetor.wifianalyzer.databinding.ToolbarBinding

/**
 * Fills the title bar of the B screens: the title, and the premium crown for users who have not
 * bought premium.
 */
object ToolbarUtils {
    @JvmStatic
    fun setupToolbar(fragment: Fragment, toolbar: ToolbarBinding, titleRes: Int) {
        toolbar.toolbarTitle.text = fragment.getString(titleRes)
        refreshToolbar(fragment, toolbar)
    }

    /** The crown hides once a purchase is known. */
    @JvmStatic
    fun refreshToolbar(fragment: Fragment, toolbar: ToolbarBinding) {
        toolbar.ivPremium.visibility = if (BillingUtils.hasPurchases) View.GONE else View.VISIBLE
    }
}
