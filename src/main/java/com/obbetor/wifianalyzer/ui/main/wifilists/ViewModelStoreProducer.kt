/*
 * Returns the view model store of the lazily resolved owner, which is resolved on first call.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer (
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
    ) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
