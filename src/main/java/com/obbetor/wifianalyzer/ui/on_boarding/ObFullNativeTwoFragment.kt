/*
 * Shows a full-screen onboarding page by inflating its view binding and returning the root. After
 * the view is created it only reads BillingUtils.priceFormat.
 */
package com.obbetor.wifianalyzer.ui.on_boarding

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obbetor.wifianalyzer.databinding.FragmentObFullNativeTwoBinding
import unnamed.BillingUtils

class ObFullNativeTwoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i("testingTAG", "onCreateView: 4th fragment")
        // The binding is not stored, so no view reference is kept after the view is destroyed.
        return FragmentObFullNativeTwoBinding.inflate(layoutInflater).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BillingUtils.priceFormat
        BillingUtils.priceFormat
    }
}
