/*
 * Chooses the view model factory. If the lazily resolved owner has a default factory, that factory
 * is used. Otherwise it falls back to the fragment's own default factory. Each call reads
 * ownerDelegate.value, which forces the lazy owner the first time.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer (
    private val thisViewModels: Fragment,private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value
            .takeIf { owner -> owner is HasDefaultViewModelProviderFactory }
            ?.let { owner ->
                (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
            } ?: thisViewModels.defaultViewModelProviderFactory
}
