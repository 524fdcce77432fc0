/*
 * Suspends while it collects the view model's hotspot flow. Each emission replaces the fragment's
 * in-range list, refreshes the adapter and shows or hides the empty-data view.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import android.view.View

internal suspend fun InRangeWifiFragment.collectInRangeHotspots() {
    // collect does not return while the flow is active, so this must run in its own coroutine.
    mViewModel.mHotspots.collect { hotspots ->
        if (hotspots.isNotEmpty()) {
            inRangeList.clear()
            inRangeList.addAll(hotspots)
            mAdapterHotspots?.notifyDataSetChanged()
            nativeAdCalls()
            if (inRangeList.size == 0) {
                binding.emptyDataView.visibility = View.VISIBLE
            } else {
                binding.emptyDataView.visibility = View.GONE
            }
        } else {
            inRangeList.clear()
            mAdapterHotspots?.notifyDataSetChanged()
            binding.emptyDataView.visibility = View.VISIBLE
        }
    }
}
