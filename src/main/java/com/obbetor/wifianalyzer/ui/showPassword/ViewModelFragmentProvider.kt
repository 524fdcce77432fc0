/*
 * Returns the fragment passed at construction each time it is invoked.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import androidx.fragment.app.Fragment

class ViewModelFragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
