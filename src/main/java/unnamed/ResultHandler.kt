package unnamed

import androidx.activity.result.ActivityResultCallback
import com.obbetor.wifianalyzer.ui.scan_wifi.QRScanningFragment

/**
 * Result callbacks of the screens that ask for a permission, chosen by kind. Kind 12 is the QR
 * scanner's camera permission: once granted, the camera preview is started.
 */
class ResultHandler(private val kind: Int, private val target: Any) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            12 -> {
                val fragment = target as QRScanningFragment
                if (result == true && fragment.view != null) {
                    fragment.binding.barcodeScanner.resume()
                }
            }
        }
    }
}
