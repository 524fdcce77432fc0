/*
 * Handles clicks on the map screen's controls, with the action code given at construction deciding
 * what a click does. Codes 0 to 3 log events, hide or toggle the filter bottom sheet, or pop the
 * map destination off the navigation stack. Codes 4 to 6 and any other value apply a hotspot
 * filter. A filter click whitens its button, logs, hides the hotspot details panel, asks for
 * location access and shows a loading dialog, then posts a HotspotFilterRunnable to the main
 * thread to run two seconds later. All state lives on the MapFragment, which the listener reads
 * and changes directly.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obbetor.wifianalyzer.ui.map.MapFragment
import com.obbetor.wifianalyzer.R

class FilterClickListener(
    val fragment: MapFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Only logs the event; nothing else changes.
                fragment.logAnalyticsEvent("find_hotspot_fragment_img_return")
            }
            1 -> {
                fragment.logAnalyticsEvent("hotspot_map_view_filter_closed")
                // If mBottomSheetBehavior is null, the click only logs the event.
                fragment.mBottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            2 -> {
                // The stack is popped only when the current entry is the map destination, so a
                // click that arrives while another destination is current leaves the stack alone.
                val currentEntry = NavControllerLookup.findNavController(fragment).currentBackStackEntry
                val isLoader = (currentEntry != null && currentEntry.destination.id == R.id.mapFragment)

                if (isLoader) {
                    NavControllerLookup.findNavController(fragment).popBackStack()
                }
            }
            3 -> {
                fragment.logAnalyticsEvent("hotspot_map_view_filter_clicked")
                // Location access is requested on every toggle, before the sheet state is read.
                fragment.requestLocationAccess()
                val isShowing = fragment.mBottomSheetBehavior!!.state
                // Expanded becomes hidden. Every other state, including collapsed or
                // settling, becomes expanded.
                if (isShowing == BottomSheetBehavior.STATE_EXPANDED) {
                    fragment.mBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
                } else {
                    fragment.mBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            4 -> {
                // Protected filter button; its runnable below gets filter mode 2.
                fragment.mBtnprotected.setTextColor(
                    fragment.requireContext().getColor(R.color.white)
                )
                fragment.logAnalyticsEvent("find_hotspot_fragment_protected_btn")
                // The details panel is hidden only when the view binding exists; the remaining
                // steps still run when it is null.
                fragment.binding?.let { (it.hotspotDetails as RelativeLayout).visibility = View.GONE }
                fragment.requestLocationAccess()
                // The dialog is shown only while the fragment has an activity, but the delayed
                // filter is posted either way.
                fragment.activity?.let { AnalyticsLogger.showLoadingDialog(it, fragment.getString(R.string.applyingfilter)) }
                // The filter runs 2000 ms after this click, on the main looper, with the view that
                // was clicked.
                Handler(Looper.getMainLooper()).postDelayed(HotspotFilterRunnable(fragment, view, 2), 2000L)
            }
            5 -> {
                // Public filter button; its runnable gets filter mode 3.
                fragment.mBtnpublic.setTextColor(fragment.requireContext().getColor(R.color.white))
                fragment.logAnalyticsEvent("find_hotspot_fragment_public_btn")
                fragment.binding?.let { (it.hotspotDetails as RelativeLayout).visibility = View.GONE }
                fragment.requestLocationAccess()
                fragment.activity?.let { AnalyticsLogger.showLoadingDialog(it, fragment.getString(R.string.applyingfilter)) }
                Handler(Looper.getMainLooper()).postDelayed(HotspotFilterRunnable(fragment, view, 3), 2000L)
            }
            6 -> {
                // Stable filter button; its runnable gets filter mode 1.
                fragment.mBtnstable.setTextColor(fragment.requireContext().getColor(R.color.white))
                fragment.logAnalyticsEvent("find_hotspot_fragment_stable_btn")

                fragment.binding?.let { (it.hotspotDetails as RelativeLayout).visibility = View.GONE }
                fragment.requestLocationAccess()

                fragment.activity?.let { AnalyticsLogger.showLoadingDialog(it, fragment.getString(R.string.applyingfilter)) }
                Handler(Looper.getMainLooper()).postDelayed(HotspotFilterRunnable(fragment, view, 1), 2000L)

            }
            else -> {
                // The all filter with mode 0, also used for any action code not matched above.
                // Here location access is requested before the details panel is hidden.
                fragment.mBtnall.setTextColor(fragment.requireContext().getColor(R.color.white))
                fragment.logAnalyticsEvent("find_hotspot_fragment_all_btn")
                fragment.requestLocationAccess()
                fragment.binding?.let { (it.hotspotDetails as RelativeLayout).visibility = View.GONE }
                fragment.activity?.let { AnalyticsLogger.showLoadingDialog(it, fragment.getString(R.string.applyingfilter)) }
                Handler(Looper.getMainLooper()).postDelayed(HotspotFilterRunnable(fragment, view, 0), 2000L)
            }
        }
    }
}
