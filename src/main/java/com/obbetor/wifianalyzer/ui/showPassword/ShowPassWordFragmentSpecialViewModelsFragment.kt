/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import androidx.fragment.app.Fragment

class ShowPassWordFragmentSpecialViewModelsFragment(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
