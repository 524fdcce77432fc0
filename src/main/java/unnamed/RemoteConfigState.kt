package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of the available-networks screen (layout fragment_w_i_f_i_networks) that
 * WIFINetworksFragment keeps after looking them up in onCreateView.
 */
class RemoteConfigState {
    var allowGps: TextView? = null
    var allowLocation: TextView? = null
    var allowNetwork: TextView? = null
    var backArrow: ImageView? = null
    var gpsPermissionAllowed: ImageView? = null
    var locationPermissionAllowed: ImageView? = null
    var networkPermissionAllowed: ImageView? = null
    var permissionsScreen: ConstraintLayout? = null
    var rcNetworkData: RecyclerView? = null
}
