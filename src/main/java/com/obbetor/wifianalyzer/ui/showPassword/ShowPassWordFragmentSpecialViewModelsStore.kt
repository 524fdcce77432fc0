/*
 * Returns the view-model store of the owner held in the lazy delegate, resolving that owner if not
 * yet done.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ShowPassWordFragmentSpecialViewModelsStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
