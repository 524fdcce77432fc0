/*
 * Handles one event for a speedtest screen, and mode decides how. Modes 0 and 1 go back on the
 * navigation stack and mode 2 calls proceed, each unless the event is "on_dismissed". Any other
 * mode shows the Wi-Fi name without quotes.
 */
package unnamed

import android.net.wifi.WifiInfo
import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.speedtest.ui.SpeedtestFragment

class SpeedtestCallback(private val fragment: SpeedtestFragment, private val mode: Int): (Any?) -> Unit{
    override fun invoke(event: Any?) {
        if (mode == 2){
            // The cast throws if the event is not a String.
            if (event as String != "on_dismissed") {
                fragment.proceed()
            }
        }else if(mode != 0 && mode != 1){
            val wifiInfo = event as WifiInfo?
            wifiInfo?.let { info ->
                run {
                    fragment.binding?.let { it.txtHotspotName.text = info.ssid.replace("\"", "") }
                }
            }
        }else if(mode == 0) {
            if (event as String != "on_dismissed") {
                fragment.findNavController().popBackStack()
            }
        }else if(mode == 1) {
            if (event as String != "on_dismissed") {
                fragment.findNavController().popBackStack()
            }
        }
    }
}
