package com.obbetor.wifianalyzer.ui.main.wifilists

import android.view.View

/**
 * Suspends while it collects the view model's progress flow, showing the in-range progress bar on
 * true and setting it to GONE on false.
 */
internal suspend fun InRangeWifiFragment.collectInRangeProgress() {
    mViewModel.showInRangeProgress.collect { shouldShow ->
        if (shouldShow) {
            binding.progressInrange.visibility = View.VISIBLE
        } else {
            binding.progressInrange.visibility = View.GONE
        }
    }
}
