/*
 * Collects showInRangeProgress into an InRangeProgressCollector and suspends until that flow
 * completes.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

class InRangeProgressLauncher constructor(
    private val fragment: AllWifiFragment
) {
    suspend operator fun invoke(): Unit = fragment.mViewModel.showInRangeProgress
        .collect(InRangeProgressCollector(fragment))
}
