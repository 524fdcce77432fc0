package unnamed

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The views of fragment_map that MapFragment keeps; MapFragment.onCreateView looks them up and
 * builds this once every required view is there.
 */
class FragmentMapBinding(
    private val rootView: ConstraintLayout,
    val backArrow: ImageView,
    val filterSheet: FilterSheetBinding,
    val btnFilter: TextView,
    val connectSuggestion: TextView,
    val hotspotDetails: RelativeLayout,
    val fabFind: FloatingActionButton,
    val imgError: ImageView,
    val imgReturn: ImageView,
    val imgStatus: ImageView,
    val imgStrength: ImageView,
    val loadingProgressBar: ProgressBar,
    val txtDistanceTime: TextView,
    val txtHotspotName: TextView,
    val txtStatus: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
