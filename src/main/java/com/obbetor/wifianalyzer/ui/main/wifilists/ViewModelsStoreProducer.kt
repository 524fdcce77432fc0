/*
 * Returns the view-model store of the lazily resolved owner; the first invoke forces that owner to
 * resolve.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
