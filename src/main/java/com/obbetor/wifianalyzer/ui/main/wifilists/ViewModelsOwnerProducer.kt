/*
 * Wraps another owner producer and calls it again on every invoke instead of caching its result.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
