package unnamed

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.ButtonBarLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obbetor.wifianalyzer.Ads.newnative.NativeAdView
import com.obbetor.wifianalyzer.databinding.ToolbarBinding

/**
 * The views of the analyzer tab (layout fragment_wifi_lists) that WifiListsFragment keeps after
 * looking them up in onCreateView.
 */
class FragmentWifiListsBinding(
    val root: ConstraintLayout,
    val allowGPS: TextView,
    val allowLocation: TextView,
    val allowNetwork: TextView,
    val btn2Ghz: TextView,
    val btn5Ghz: TextView,
    val btn6Ghz: TextView,
    val containerError: ConstraintLayout,
    val dataLayout: CoordinatorLayout,
    val gpsPermissionAllowed: ImageView,
    val graphFlipper: ViewFlipper,
    val graphNavigation: ButtonBarLayout,
    val graphRefresh: SwipeRefreshLayout,
    val locationPermissionAllowed: ImageView,
    val mainToolbar: ToolbarBinding,
    val nativeAdContainer: CardView,
    val nativeAdContainer1: NativeAdView,
    val networkError: ConstraintLayout,
    val networkPermissionAllowed: ImageView,
    val permissionsScreen: ConstraintLayout,
    val progressInrange: ProgressBar,
    val recyclerviewInrange: RecyclerView,
)
