/*
 * Serves as the confirm action of the password dialog. It reads the typed password from the dialog
 * view. If the password is long enough, it dismisses the fragment's dialog and connects, through
 * connectBelowQ before Android 10 or goOutOfTheApp from Android 10 on. Shorter input only shows a
 * toast.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import android.os.Build
import android.view.View
import android.widget.TextView
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.utils.CustomToast

internal class ConnectBelowQAction(
    private val view: View,
    private val fragment: InRangeWifiFragment,
    private val ssid: String,
    private val hotspot: NearbyHotspot?,
    private val securityType: String
) : () -> Unit {
    override fun invoke() {
        val password = view.findViewById<TextView>(R.id.edt_password).text.toString()
        // A 7-character password gets the minimum-length toast, and 8 characters pass; an empty
        // one fails either check.
        if (password.isNotEmpty() && password.length > 7) {
            fragment.mDialogEnterPass?.dismiss()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                fragment.connectBelowQ(password, ssid, hotspot)
            } else {
                fragment.goOutOfTheApp(securityType, ssid, password, hotspot)
            }
        } else {
            CustomToast(fragment.requireContext()).showToast(
                fragment.getString(R.string.minimum_password_length)
            )
        }
    }
}
