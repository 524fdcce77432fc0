/*
 * Acts on a string result: any value except "on_dismissed" posts an analytics event, copies the
 * fragment's password to the clipboard and logs a debug message.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import com.obbetor.wifianalyzer.utils.logD

internal class CopyPasswordCallback(private val fragment: ShowPassWordFragment) : (String) -> Unit {

    override fun invoke(value: String) {
        if (value != "on_dismissed") {
            fragment.postAnalytics("show_password_again_copy_password")
            fragment.copyToClipBoard(fragment.password)
            fragment.logD("PasswordCheck copy 14")
        }
    }
}
