/*
 * When invoked, closes the fragment's watch-ad dialog and logs a cancel event, unless the activity
 * is finishing or destroyed.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import android.app.Activity

class ShowPassWordFragmentRewardedAdCancel(
    private val act: Activity,
    private val fragment: ShowPassWordFragment
) : () -> Unit {

    override fun invoke() {
        if (!act.isDestroyed && !act.isFinishing) {
            fragment.mWatchAdDialog?.dismiss()
            fragment.postAnalytics("rewarded_cancel_btn_click")
        }
    }
}
