/*
 * Handles the confirm press in the password dialog. It reads the typed password; if the password
 * is long enough it closes the dialog and connects, using goOutOfTheApp on Android Q and later or
 * connectBelowQ below that. Shorter input only shows a toast.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import android.os.Build
import android.view.View
import android.widget.TextView
import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.models.NearbyHotspot
import com.obbetor.wifianalyzer.utils.CustomToast

internal class DialogForConnectBelowQAction(
    private val view: View,
    private val fragment: AllWifiFragment,
    private val ssid: String,
    private val nearbyWifi: NearbyHotspot?,
    private val securityType : String
) : () -> Unit {
    override fun invoke(): Unit {
        try {
            val s = view.findViewById<TextView>(R.id.edt_password).text.toString()
            // length > 7 already rules out empty input; e.g. "abcdefg" (7 chars) shows the toast
            // while "abcdefgh" (8) proceeds.
            if (s.isNotEmpty() && s.length > 7) {
                fragment.mDialogEnterPass?.dismiss()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    fragment.goOutOfTheApp(securityType, ssid, s, nearbyWifi)
                } else {
                    fragment.connectBelowQ(s, ssid, nearbyWifi)
                }
            } else {
                CustomToast(fragment.requireContext()).showToast(fragment.getString(R.string.minimum_password_length))
            }
        } catch (ignored: RuntimeException) {
        }

    }

}
