/*
 * Suspends for 1500 milliseconds, then sets the shared MainActivity.backClickValidForMap flag to
 * true.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import com.obbetor.wifianalyzer.ui.MainActivity
import kotlinx.coroutines.delay

internal class BackClickEnabler {

    suspend fun enableAfterDelay() {
        delay(1500)
        MainActivity.backClickValidForMap = true
    }
}
