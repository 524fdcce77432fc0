/*
 * A producer function that always returns the fragment given at construction.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
