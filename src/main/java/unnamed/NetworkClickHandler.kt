/*
 * A single click listener whose behaviour depends on kind, with target, host and payload cast to
 * the types that kind implies. For kind 0 it logs a denial analytics event based on the permission
 * sheet's heading. It then replaces a first data-usage or notification sheet with that
 * permission's rational sheet, or simply closes a rational sheet. For any other kind it logs a
 * show-password event and navigates from the adapter's owning fragment to the show-password
 * screen, passing the network's details in a bundle.
 */
package unnamed

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.obbetor.wifianalyzer.models.WiFiNetwork
import com.obbetor.wifianalyzer.ui.networks.WIFINetworksFragment
import com.obbetor.wifianalyzer.ui.showPassword.ShowPassWordFragment
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.databinding.PermissionsBottomSheetBinding

/**
 * Kind 0 : permission sheet click.
 *   - `target` → `dialogBinding` · `host` → the PermissionBottomSheetFragment · `payload` → `baseAction`.
 * Any other kind : show-password click.
 *   - `target` → the row's views · `host` → the WifiNetworkAdapter · `payload` → `wifiNetwork`.
 */
class NetworkClickHandler(
    private val kind: Int,
    private val target: Any?,
    private val host: Any?,
    private val payload: Any?,
) : android.view.View.OnClickListener {
    /**
     * Each branch casts the untyped constructor arguments as its kind requires, so a mismatch
     * throws ClassCastException only when the view is clicked.
     */
    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                val dialogBinding = target as PermissionsBottomSheetBinding
                val outer = host as PermissionBottomSheetFragment
                val baseAction = payload as (() -> Unit)
                val binding = dialogBinding
                val heading = binding.tvPermissionHeading as TextView
                val allowAccessButton = binding.tvAllowPermission as TextView
                // Either heading of a permission, first or rational, means the user declined it,
                // so one denial event is logged whichever sheet was showing; any other heading
                // logs nothing.
                if (heading.text == outer.getString(R.string.datausage_permission_heading) || heading.text == outer.getString(R.string.datausage_rational_heading)) {
                    AnalyticsLogger.logAnalyticsEvent(outer, "data_usage_permission_denied")
                } else if (heading.text == outer.getString(R.string.notification_permission_heading) || heading.text == outer.getString(R.string.notification_rational_heading)) {
                    AnalyticsLogger.logAnalyticsEvent(outer, "notification_permission_denied")
                }
                // Denying the first data-usage sheet replaces it with the rational sheet, which
                // still runs baseAction.
                if (heading.text.toString() == outer.getString(R.string.datausage_permission_heading)) {
                    // Resets the tapped sheet's allow button label before that sheet is dismissed.
                    allowAccessButton.text = outer.getString(R.string.allow_access)
                    // The current dialog is dismissed and its reference cleared before the
                    // rational sheet is shown, so the old sheet does not stay on screen or remain
                    // in the field.
                    outer.bottomSheetDialog?.dismiss()
                    outer.bottomSheetDialog = null
                    val title =
                        outer.getString(R.string.datausage_rational_heading)
                    val description =
                        outer.getString(R.string.datausage_rational_sub1)
                    val description1 =
                        outer.getString(R.string.datausage_rational_sub2)
                    val description2 =
                        outer.getString(R.string.datausage_rational_sub3)
                    // Example: denying the data-usage sheet logs data_usage_permission_denied,
                    // then opens the rational sheet with the rational_notification icon and
                    // allowGesture set to true.
                    outer.showPermissionSheet(
                        heading = title,
                        sub1 = description,
                        sub2 = description1,
                        sub3 = description2,
                        icon = R.drawable.rational_notification,
                        allowGesture = true,
                        onAllowClick = baseAction,
                    )
                }
                // Notifications get the same swap, but the rational sheet's allow
                // only closes it.
                if (heading.text.toString() == outer.getString(R.string.notification_permission_heading)) {
                    allowAccessButton.text = outer.getString(R.string.allow_access)
                    outer.bottomSheetDialog?.dismiss()
                    outer.bottomSheetDialog = null
                    val title = outer.getString(R.string.notification_rational_heading)
                    val description = outer.getString(R.string.notification_rational_sub1)
                    val description1 =
                        outer.getString(R.string.notification_rational_sub2)
                    val description2 =
                        outer.getString(R.string.notification_rational_sub3)
                    outer.showPermissionSheet(
                        heading = title,
                        sub1 = description,
                        sub2 = description1,
                        sub3 = description2,
                        icon = R.drawable.rational_notification,
                        allowGesture = true,
                        onAllowClick = {},
                    )
                }
                // Logs the fragment's dialog reference after any swap, showing whether
                // showPermissionSheet stored a new one.
                DebugLog.log(outer, "debugBaseDialog:::::" + outer.bottomSheetDialog)
                // Denying on either rational sheet ends the flow: that sheet is closed and no
                // further sheet is opened.
                if (heading.text.toString() == outer.getString(R.string.notification_rational_heading) || heading.text.toString() == outer.getString(R.string.datausage_rational_heading)) {
                    outer.bottomSheetDialog?.dismiss()
                    outer.bottomSheetDialog = null
                }
            }
            else -> {
                // target is the tapped row's views. Navigation and the analytics event go through the
                // adapter's fragment, which must be a WIFINetworksFragment.
                val outer = host as WifiNetworkAdapter
                val wifiNetwork = payload as WiFiNetwork
                val network = wifiNetwork
                val wifiFragment = outer.owner as WIFINetworksFragment
                // This event is logged before navigating, so it is recorded even if navigation
                // then fails.
                AnalyticsLogger.logAnalyticsEvent(wifiFragment, "show_password_click")
                // An empty SSID is passed as "unknown". Show-password reads the name as
                // "hotspotname" and needs its type and hotspot keys (an in-range network, no hotspot).
                val networkInstance =
                    bundleOf(
                        "hotspotname" to network.ssid.ifEmpty { "unknown" },
                        "wifitype" to ShowPassWordFragment.WIFITYPE_INRANGE,
                        "nearbyhotspot" to null,
                    )
                // Uses the NavController of the adapter's fragment to open the show-password
                // destination with the bundle, passing no NavOptions.
                wifiFragment.findNavController()
                    .navigate(
                        resId = R.id.showPasswordFragment,
                        args = networkInstance,
                        navOptions = null,
                    )
            }
        }
    }
}
