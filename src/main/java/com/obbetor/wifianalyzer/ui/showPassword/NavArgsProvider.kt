/*
 * Supplies the fragment's argument bundle on demand, throwing IllegalStateException when the
 * fragment has none.
 */
package com.obbetor.wifianalyzer.ui.showPassword

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
