/*
 * Subscribes a LocationUpdateCallback to the view model's mLastLocation, tied to the fragment's
 * view lifecycle so delivery stops with the view.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import androidx.lifecycle.Observer


internal class LastLocationObserver(private val fragment: ShowPassWordFragment) {

    fun observeLastLocation() {
        fragment.mViewModel.mLastLocation.observe(fragment.viewLifecycleOwner, Observer(LocationUpdateCallback(fragment)))
    }
}
