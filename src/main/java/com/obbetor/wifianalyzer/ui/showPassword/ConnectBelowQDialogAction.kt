/*
 * Handles the confirm press of the enter-password dialog. It reads the typed password. If the
 * password is long enough, it dismisses the dialog and passes the password to the fragment: below
 * Android Q it connects directly, and on Q and later it leaves the app. A short password only
 * shows a toast.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import android.os.Build
import android.view.View
import android.widget.TextView
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.utils.CustomToast

class ConnectBelowQDialogAction(
    private val view: View,
    private val fragment: ShowPassWordFragment,
    private val ssid: String,
    private val nearbyWifi: NearbyHotspot?,
    private val securityType: String
) : () -> Unit {

    override fun invoke() {
        try {
            val secondBoxTxt = view.findViewById<TextView>(R.id.edt_password)
            val pass = secondBoxTxt.text.toString()
            // Needs 8 or more characters: a 7-character entry gets the toast and an 8-character
            // entry proceeds.
            if (pass.isNotEmpty() && pass.length > 7) {

                fragment.mDialogEnterPass.dismiss()
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    fragment.connectBelowQ(pass, ssid, nearbyWifi)

                } else {
                    fragment.goOutOfTheApp(securityType, ssid, pass, nearbyWifi)
                }
            } else {
                CustomToast(fragment.requireContext())
                    .showToast(fragment.getString(R.string.minimum_password_length))
            }
        } catch (e: RuntimeException) {
            // runtime failures here are ignored
        }
    }
}
