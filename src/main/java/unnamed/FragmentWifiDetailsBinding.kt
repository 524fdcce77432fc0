package unnamed

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView

/**
 * The views of the connected-WiFi details screen (layout fragment_wifi_details) that
 * WifiDetailAction keeps when it binds the layout.
 */
class FragmentWifiDetailsBinding(
    val root: ConstraintLayout,
    val backArrow: ImageView,
    val btnDisconnect: RelativeLayout,
    val btnSpeedtest: RelativeLayout,
    val containerSignalstrength: ConstraintLayout,
    val containerSpeed: RelativeLayout,
    val containerWhoisusing: RelativeLayout,
    val containerWifisecurity: RelativeLayout,
    val groupData: Group,
    val icHelp: ImageView,
    val icShare: ImageView,
    val imgWifisignal: ImageView,
    val nativeAdContainer: NativeAdView,
    val speedArrow: ImageView,
    val tabToSpeed: TextView,
    val txtCurrentlocation: TextView,
    val txtLastconnected: TextView,
    val txtNopasswordavailable: TextView,
    val txtSignalstatus: TextView,
    val txtSpeed: TextView,
    val txtWifiname: TextView,
    val txtWifisecuritystatus: TextView,
)
