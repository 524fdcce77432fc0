/*
 * Counts the fragment's signal readout up from 0 toward signalPercent, one step every 25 ms,
 * updating the caption, circular progress and number on the main thread. It then shows the SSID
 * and IP from the given WifiInfo, hides the progress row and caption, and stops the circle's
 * rotation. If signalPercent is null it returns at once and changes nothing.
 */
package unnamed

import android.net.wifi.WifiInfo
import android.util.Log
import android.view.View
import com.obbetor.wifianalyzer.signalStrength.ui.SignalsStrengthFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun SignalsStrengthFragment.signalStrengthAnimation(info: WifiInfo){
    val perOut: Double = signalPercent?.toDouble() ?: return
    Log.i("percentage_val_check", "Per Out: $perOut")

    var itrCount = 0.0


    // For example, perOut 42.0 draws the values 0 through 41 over about 42 × 25 ms = 1.05 s.
    while (itrCount < perOut) {
        delay(25)

        withContext(Dispatchers.Main) {
            binding.capturingSignalsTxt.text = "Capturing signal " +
                    "${itrCount.toInt()} / $perOut"
            binding.signalImageCircle.setProgress(itrCount.toInt())
            binding.signalStrengthText.text = itrCount.toInt().toString()
        }
        itrCount++
    }

    withContext(Dispatchers.Main) {
        binding.txtSSID.text = "${info.ssid}"
        binding.signalsStrengthRow.visibility = View.GONE
        binding.capturingSignalsTxt.visibility = View.GONE
        binding.ipAddressText.text = "Ip Address: ${info.ipAddress.toIP()}"
        binding.signalImageCircle.circularRotation = false

    }
}
