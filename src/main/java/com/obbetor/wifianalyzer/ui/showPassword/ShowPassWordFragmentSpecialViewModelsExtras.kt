/*
 * Supplies view-model creation extras: the producer's non-null result first, then the owner's
 * default extras, then CreationExtras.Empty for owners without a default factory.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ShowPassWordFragmentSpecialViewModelsExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasInstance = extrasProducer?.invoke()
        if (extrasInstance != null) {
            return extrasInstance
        }
        // The lazy owner is resolved only when no explicit extras were given.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
