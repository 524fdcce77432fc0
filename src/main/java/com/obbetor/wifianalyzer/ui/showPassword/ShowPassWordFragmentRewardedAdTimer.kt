/*
 * Counts down three seconds in one-second ticks, then closes the fragment's watch-ad dialog if the
 * activity is still alive.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import android.app.Activity
import android.os.CountDownTimer

import com.obbetor.wifianalyzer.ui.MainActivity

class ShowPassWordFragmentRewardedAdTimer(
    private val act: Activity,
    private val fragment: ShowPassWordFragment
) : CountDownTimer(3000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000

    }

    override fun onFinish() {
        // Skips dismissal once the activity is finishing or destroyed.
        if (!act.isFinishing && !act.isDestroyed) {
            MainActivity.isAppPaused
            fragment.mWatchAdDialog?.dismiss()
        }
    }
}
