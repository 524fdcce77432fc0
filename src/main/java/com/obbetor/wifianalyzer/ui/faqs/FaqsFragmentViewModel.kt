package com.obbetor.wifianalyzer.ui.faqs

import android.app.Application
import androidx.lifecycle.ViewModel
import com.obbetor.wifianalyzer.models.FAQ
import com.obbetor.wifianalyzer.R
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.ContextProvider
import unnamed.TextJoiner
import unnamed.TripleTextJoiner

class FaqsFragmentViewModel(app: Application): ViewModel() {
    /**
     * Strings are resolved once, when the ViewModel is constructed, so a later locale change is
     * not reflected until a new instance is created.
     */
    val faqs: List<FAQ> = listOf(
        FAQ(
            ContextProvider.getContext().getString(R.string.don_t_know_how_to_use),
            TextJoiner.join(
                ContextProvider.getContext().getString(R.string.openingthewifi),
                ContextProvider.getContext().getString(R.string.aroundyou)
            ),
            false
        ),
        FAQ(
            ContextProvider.getContext().getString(R.string.wifimap),
            TripleTextJoiner.join(
                ContextProvider.getContext().getString(R.string.withwifimap),
                ContextProvider.getContext().getString(R.string.youcanfindhotspot),
                ContextProvider.getContext().getString(R.string.pleasenote)
            ),
            false
        ),
        FAQ(
            ContextProvider.getContext().getString(R.string.connecttomynebiourwifi),
            TextJoiner.join(
                ContextProvider.getContext().getString(R.string.connectyourwifinebiour),
                ContextProvider.getContext().getString(R.string.publicwifi)
            ),
            false
        ),
        FAQ(
            ContextProvider.getContext().getString(R.string.security_scan),
            TextJoiner.join(
                ContextProvider.getContext().getString(R.string.security_scan_feature),
                ContextProvider.getContext().getString(R.string.tocheckfor)
            ),
            false
        )
    )

    /**
     * The flow is created on first access and starts empty; it does not reflect the contents of
     * faqs.
     */
    val lazyStore = lazy { MutableStateFlow<List<FAQ>>(emptyList()) }
}
