package com.obbetor.wifianalyzer.ui.main.wifilists

import com.obbetor.wifianalyzer.models.HotspotInRangeModel
import com.obbetor.wifianalyzer.ui.MainActivity
import kotlinx.coroutines.flow.FlowCollector

internal class HotspotsCollector(
    private val fragment: AllWifiFragment
): FlowCollector<List<HotspotInRangeModel>> {
    override suspend fun emit(value: List<HotspotInRangeModel>) {
        // A non-empty list replaces allList and rebuilds the list; an empty one replaces
        // allList with MainActivity.nearByList.
        if (value.isNotEmpty()) {
            fragment.allList.clear()
            fragment.allList.addAll(value)
            fragment.papulateRecyclerview()
        } else {
            fragment.allList.clear()
            fragment.allList.addAll(MainActivity.nearByList)
            fragment.mAdapterHotspots?.notifyDataSetChanged()
        }
    }


}
