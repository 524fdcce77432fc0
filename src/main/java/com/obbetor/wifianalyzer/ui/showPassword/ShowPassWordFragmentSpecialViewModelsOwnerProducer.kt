/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner; a non-owner result throws
 * ClassCastException.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import androidx.lifecycle.ViewModelStoreOwner

class ShowPassWordFragmentSpecialViewModelsOwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
