/*
 * Supplies the CreationExtras used when a view model is created, falling back through three
 * sources.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Order: the explicit extrasProducer if given, else the owner's default extras when it
        // implements HasDefaultViewModelProviderFactory, else CreationExtras.Empty; reading
        // ownerDelegate.value resolves the lazy owner.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
