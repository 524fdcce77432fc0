package unnamed

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obbetor.wifianalyzer.databinding.FragmentMap5GBinding

/**
 * The 5G map's WebView client: pages open inside the WebView, and once one has finished loading
 * the progress bar and the waiting texts go and the WebView shows.
 */
class WebViewClientImpl(val binding: FragmentMap5GBinding, val webView: WebView) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        binding.progressBar.visibility = View.GONE
        binding.textViewGroup.visibility = View.GONE
        webView.visibility = View.VISIBLE
    }
}
