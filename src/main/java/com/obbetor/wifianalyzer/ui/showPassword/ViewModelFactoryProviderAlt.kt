/*
 * Supplies a ViewModelProvider.Factory for the fragment, with the same selection as
 * ViewModelFactoryProvider.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryProviderAlt(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Uses the lazy owner's default factory when the owner implements
        // HasDefaultViewModelProviderFactory; any other owner falls back to the fragment's own
        // default factory.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
