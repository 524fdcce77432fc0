/*
 * Suspends collecting the view model's mIsWifiConnected flow, passing each value to a
 * WifiConnectionCollector.
 */
package com.obbetor.wifianalyzer.ui.showPassword

internal class WifiStateCollector(private val fragment: ShowPassWordFragment) {

    suspend fun collectWifiState() {
        fragment.mViewModel.mIsWifiConnected.collect(WifiConnectionCollector(fragment))
    }
}
