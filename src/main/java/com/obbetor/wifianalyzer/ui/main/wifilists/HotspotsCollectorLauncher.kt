/*
 * Suspends while it collects the view model's mHotspots flow into a HotspotsCollector for this
 * fragment.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

class HotspotsCollectorLauncher (
    private val fragment: AllWifiFragment
){
    suspend operator fun invoke(): Unit = fragment.mViewModel.mHotspots.collect(HotspotsCollector(fragment))
}
