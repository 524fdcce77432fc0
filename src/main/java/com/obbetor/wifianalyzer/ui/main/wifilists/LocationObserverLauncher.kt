/*
 * Observes mLocation for the view's lifecycle and stores each update on the fragment through
 * LocationUpdateAction.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import androidx.lifecycle.Observer

class LocationObserverLauncher(
    private val fragment: AllWifiFragment
) {
    operator fun invoke() {
        fragment.mViewModel.mLocation.observe(fragment.viewLifecycleOwner, Observer(LocationUpdateAction(fragment)))
    }

}
