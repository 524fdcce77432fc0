/*
 * For each emitted value, shows the in-range progress indicator on true and sets it to GONE on
 * false, which removes it from the layout.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class InRangeProgressCollector(
    private val fragment: AllWifiFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) fragment.binding.progressInrange.visibility = View.VISIBLE
        else fragment.binding.progressInrange.visibility = View.GONE
    }
}
