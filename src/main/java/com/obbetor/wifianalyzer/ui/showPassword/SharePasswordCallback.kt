/*
 * Acts on a string result: any value except "on_dismissed" posts an analytics event, builds a
 * share text for the fragment's nearby hotspot and hands it to sharePassword.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import com.obbetor.wifianalyzer.R
import com.obbetor.wifianalyzer.helpers.GlobalHelper

internal class SharePasswordCallback(private val fragment: ShowPassWordFragment) : (String) -> Unit {

    override fun invoke(value: String) {
        if (value != "on_dismissed") {
            fragment.postAnalytics("show_password_again_share_wifi")
            // Builds four lines: wifi label with SSID, password label with password, a download
            // prompt, then GlobalHelper.URL_PLAYSTORE; a null mNearbyHotspot turns both values
            // into the text "null".
            val password = fragment.getString(R.string.wifi) + ":" + fragment.mNearbyHotspot?.ssid + "\n" +
                    fragment.getString(R.string.password) + ": " + fragment.mNearbyHotspot?.password + "\n" +
                    fragment.getString(R.string.download_wifi_anaylize) + "\n" +
                    GlobalHelper.URL_PLAYSTORE
            fragment.sharePassword(password)
        }
    }
}
