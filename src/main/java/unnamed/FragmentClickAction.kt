package unnamed

import com.obbetor.wifianalyzer.wakeonlan.WakeOnLanFragment

/**
 * Click actions of the recent profiles dialog on the Wake-on-LAN screen; kind 0 closes the dialog.
 */
class FragmentClickAction(private val fragment: WakeOnLanFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.dialog?.dismiss()
        fragment.dialog = null
    }
}
