/*
 * Adapts a fragment-producing function into an owner producer, calling that function again on
 * every invoke.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer (
    private val ownerProducer: () -> Fragment,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        ownerProducer()
}
