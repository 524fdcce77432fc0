/*
 * Turns a remaining splash amount, starting at 16000, into elapsed progress and a whole
 * percentage.
 */
package com.obbetor.wifianalyzer.ui.wifiDetails.splash_view_model

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor() : ViewModel() {
    var remainingProgress = 16000L
    val timerCountInterval = 1L

    init {
       remainingProgress = 16000L
    }

    val maxProgress: Long = 16000L

    fun currentProgress(): Long {
        return maxProgress - remainingProgress
    }

    fun progressPercentage(): Long {
        // Multiplies before dividing so whole-number math keeps precision: 4000 remaining gives
        // 12000 elapsed and 75.
        return currentProgress() * 100 / maxProgress
    }


}
