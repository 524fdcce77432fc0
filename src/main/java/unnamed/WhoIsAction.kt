package unnamed

import com.obbetor.wifianalyzer.Whois.presentation.ui.WhoIsUsingWifiFragment

/**
 * A tap on one of the who-is-using rows (1 online, 2 offline, 3 stranger, 4 known) opens that
 * device list.
 */
class WhoIsAction(private val fragment: WhoIsUsingWifiFragment, private val row: Int) : () -> Unit {
    override fun invoke() {
        val type = when (row) {
            1 -> 3
            2 -> 1
            3 -> 0
            else -> 4
        }
        WhoIsUsingClickHandler(fragment, type).invoke("")
    }
}
