/*
 * A base fragment that shows a permission explanation in a bottom sheet and can open the app's
 * page in system settings. showPermissionSheet inflates the layout, binds its views by hand, fills
 * in the texts and icon, and wires the allow and deny buttons to listeners that receive the
 * caller's callback. The sheet cannot be cancelled or dragged and starts expanded. onPause
 * dismisses whatever sheet the fragment holds. A result launcher is registered when the fragment
 * is built.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obbetor.wifianalyzer.databinding.PermissionsBottomSheetBinding

import com.obbetor.wifianalyzer.ui.MainActivity
import com.obbetor.wifianalyzer.R

open class PermissionBottomSheetFragment : Fragment {
    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Holds only the latest dialog; each showPermissionSheet call replaces it, and onPause
     * dismisses the one held here.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Registered in a field initializer, which runs during construction as
     * registerForActivityResult requires; the result callback does nothing.
     */
    private val permissionLauncher: ActivityResultLauncher<Any> = registerForActivityResult(ResultContract(1)) { }

    companion object {
        @JvmStatic
        fun findNavController(fragment: Fragment): NavigationController? {
            // Returns null for a fragment that is not added to its host instead of looking it up.
            return if (fragment.isAdded) {
                NavControllerLookup.find(fragment)
            } else {
                null
            }
        }
    }

    fun openAppSettings() {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        // The package: URI makes the settings intent open this app's details page.
        intent.data = Uri.parse("package:${activity?.packageName}")
        startActivity(intent)
    }

    fun showPermissionSheet(
        heading: String,
        sub1: String,
        sub2: String,
        sub3: String,
        icon: Int,
        allowGesture: Boolean,
        onAllowClick: () -> Unit
    ) {
        // Does nothing if the fragment is not attached to an activity.
        val activity = activity ?: return

        val view = layoutInflater.inflate(R.layout.permissions_bottom_sheet, null, false)
        // missingId is set before each lookup, so when one fails the exception below names that
        // view; imageFilterView and scrollView are only checked, not kept.
        var missingId = R.id.imageFilterView
        run binding@{
            if ((ViewLookup.findChildViewById(R.id.imageFilterView, view) as ImageFilterView?) == null) return@binding
            missingId = R.id.imageView10
            val imageView10 = ViewLookup.findChildViewById(R.id.imageView10, view) as ImageView? ?: return@binding
            missingId = R.id.scrollView
            if ((ViewLookup.findChildViewById(R.id.scrollView, view) as NestedScrollView?) == null) return@binding
            missingId = R.id.tvAllowPermission
            val tvAllowPermission = ViewLookup.findChildViewById(R.id.tvAllowPermission, view) as TextView? ?: return@binding
            missingId = R.id.tvDeny
            val tvDeny = ViewLookup.findChildViewById(R.id.tvDeny, view) as TextView? ?: return@binding
            missingId = R.id.tvPermissionHeading
            val tvPermissionHeading = ViewLookup.findChildViewById(R.id.tvPermissionHeading, view) as TextView? ?: return@binding
            missingId = R.id.tvSub1
            val tvSub1 = ViewLookup.findChildViewById(R.id.tvSub1, view) as TextView? ?: return@binding
            missingId = R.id.tvSub2
            val tvSub2 = ViewLookup.findChildViewById(R.id.tvSub2, view) as TextView? ?: return@binding
            missingId = R.id.tvSub3
            val tvSub3 = ViewLookup.findChildViewById(R.id.tvSub3, view) as TextView? ?: return@binding

            val layout = view as ConstraintLayout
            val sheetBinding = PermissionsBottomSheetBinding(
                layout, imageView10, tvAllowPermission, tvDeny,
                tvPermissionHeading, tvSub1, tvSub2, tvSub3
            )
            // Throws ClassCastException if the host activity is not MainActivity.
            bottomSheetDialog = BottomSheetDialog(activity as MainActivity)
            DebugLog.log(this, "notification_dialog_comes Base " + bottomSheetDialog.toString())
            // Not cancelable and, below, not draggable, so back presses, outside touches and
            // swipes cannot close the sheet; only code can dismiss it.
            bottomSheetDialog?.setCancelable(false)
            bottomSheetDialog?.setContentView(layout)
            // Set before show, which only runs the listener that is set then.
            bottomSheetDialog?.setOnShowListener(SheetShowListener(this, activity))
            val isShowing = bottomSheetDialog?.isShowing
            if (!isShowing!!) {
                bottomSheetDialog?.show()
            }

            // Expand the sheet and keep it from being dragged
            val expandedDialog = bottomSheetDialog!!
            // getBehavior creates the behavior first if the dialog has none yet.
            expandedDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            val lockedDialog = bottomSheetDialog!!
            lockedDialog.behavior.isDraggable = false

            tvPermissionHeading.text = heading
            imageView10.setImageResource(icon)
            tvSub1.text = sub1
            tvSub2.text = sub2
            // sub3 is prefixed with the data_not_collected text inside a colored font tag, and
            // Html.fromHtml turns that markup into styled text.
            tvSub3.text =
                Html.fromHtml(
                    "<font color=#E75F64>"
                            + getString(R.string.data_not_collected)
                            + "</font>" + " " + sub3
                )

            // Handle permission gesture updates
            if (allowGesture) {
                tvPermissionHeading.setTextColor(activity.getColor(R.color.secondary))

                // This branch matches the heading against datausage_rational_heading, while the
                // other branch matches datausage_permission_heading; both pick allow_access on a
                // match and allow_permission otherwise.
                if (tvPermissionHeading.text.toString() == getString(R.string.datausage_rational_heading)) {
                    tvAllowPermission.text = getString(R.string.allow_access)
                } else {
                    tvAllowPermission.text = getString(R.string.allow_permission)
                }
            } else {
                if (allowGesture) {
                    throw IllegalStateException()
                    return
                }
                // Without allowGesture the heading keeps its color and the allow button text turns
                // white.
                tvAllowPermission.setTextColor(activity.getColor(R.color.white))

                if (tvPermissionHeading.text.toString() == getString(R.string.datausage_permission_heading)) {
                    tvAllowPermission.text =
                        getString(R.string.allow_access)
                } else {
                    tvAllowPermission.text =
                        getString(R.string.allow_permission)
                }
            }

            // Both listeners get the binding, this fragment and onAllowClick; only the allow
            // listener also gets allowGesture.
            tvDeny.setOnClickListener(NetworkClickHandler(0, sheetBinding, this, onAllowClick))

            tvAllowPermission.setOnClickListener(AllowClickListener(sheetBinding, this, allowGesture, onAllowClick))
            return
        }
        // Reached only when a view lookup returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onPause() {
        super.onPause()
        DebugLog.log(
            this, "debugSheet 3 $bottomSheetDialog"
        )
        // A sheet dismissed on pause is not shown again by this class; showPermissionSheet must be
        // called again.
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {

            bottomSheetDialog?.dismiss()
        }
    }

}
