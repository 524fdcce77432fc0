package unnamed

import android.net.wifi.WifiInfo
import androidx.lifecycle.MutableLiveData

/** The connected network's WifiInfo as MainViewModel publishes it (null when unknown). */
typealias SignalHistory = MutableLiveData<WifiInfo?>
