/*
 * Copies each location the view model emits into mLastLocation while the fragment's view lives.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

internal fun InRangeWifiFragment.observeLastLocation() {
    mViewModel.mLocation.observe(viewLifecycleOwner) { location ->
        mLastLocation = location
    }
}
