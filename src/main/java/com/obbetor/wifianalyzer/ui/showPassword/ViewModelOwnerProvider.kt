/*
 * Wraps an owner-producing function, calling it afresh on each invocation and returning its
 * result.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
