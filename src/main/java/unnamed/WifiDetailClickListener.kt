package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.ui.scan_wifi.WifiDetailFragment

/**
 * Clicks of the scanned-network screen: kind 0 is "scan again", which returns to the scanner;
 * any other kind is the back arrow, which goes through the back-press handling.
 */
class WifiDetailClickListener(private val fragment: WifiDetailFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.findNavController().popBackStack()

            else -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
