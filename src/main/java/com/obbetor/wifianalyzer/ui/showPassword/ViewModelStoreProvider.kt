/*
 * Returns the ViewModelStore of the lazily resolved owner; the first invocation triggers
 * resolution of ownerDelegate.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
