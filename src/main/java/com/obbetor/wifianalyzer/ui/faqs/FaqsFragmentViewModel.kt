/*
 * Builds the four FAQ entries from string resources once, when the view model is created, and
 * holds a state flow that starts empty. The fragment fills that flow with the list and collects it
 * to feed the adapter.
 */
package com.obbetor.wifianalyzer.ui.faqs

import android.app.Application
import androidx.lifecycle.ViewModel
import com.obbetor.wifianalyzer.models.FAQ
import com.obbetor.wifianalyzer.R
import kotlinx.coroutines.flow.MutableStateFlow

class FaqsFragmentViewModel(app: Application): ViewModel() {
    /**
     * Each answer joins its paragraphs with a blank line between them, so the strings "A" and "B"
     * become "A\n\nB"; the third argument is false for every entry.
     */
    val faqs: List<FAQ> = listOf(
        FAQ(
            app.getString(R.string.don_t_know_how_to_use),
            listOf(
                app.getString(R.string.openingthewifi),
                app.getString(R.string.aroundyou)
            ).joinToString("\n\n"),
            false
        ),
        FAQ(
            app.getString(R.string.wifimap),
            listOf(
                app.getString(R.string.withwifimap),
                app.getString(R.string.youcanfindhotspot),
                app.getString(R.string.pleasenote)
            ).joinToString("\n\n"),
            false
        ),
        FAQ(
            app.getString(R.string.connecttomynebiourwifi),
            listOf(
                app.getString(R.string.connectyourwifinebiour),
                app.getString(R.string.publicwifi)
            ).joinToString("\n\n"),
            false
        ),
        FAQ(
            app.getString(R.string.security_scan),
            listOf(
                app.getString(R.string.security_scan_feature),
                app.getString(R.string.tocheckfor)
            ).joinToString("\n\n"),
            false
        )
    )

    /**
     * The flow is created on first access of value and starts with an empty list, so a collector
     * that subscribes before the FAQs are assigned first receives an empty list.
     */
    val lazyStore = lazy { MutableStateFlow<List<FAQ>>(emptyList()) }
}
