package unnamed

import android.view.View
import com.obbetor.wifianalyzer.databinding.PermissionsBottomSheetBinding

/**
 * The permission sheet's allow button: closes the sheet of [fragment] and runs [onAllowClick], which
 * asks for the permission. [binding] and [allowGesture] are the sheet's views and mode.
 */
class AllowClickListener(
    private val binding: PermissionsBottomSheetBinding,
    private val fragment: PermissionBottomSheetFragment,
    private val allowGesture: Boolean,
    private val onAllowClick: () -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.bottomSheetDialog?.dismiss()
        fragment.bottomSheetDialog = null
        onAllowClick()
    }
}
