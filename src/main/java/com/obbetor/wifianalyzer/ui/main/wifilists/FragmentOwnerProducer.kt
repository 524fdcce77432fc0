/*
 * Returns the same fragment it was built with on every call.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import androidx.fragment.app.Fragment

class FragmentOwnerProducer (
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
