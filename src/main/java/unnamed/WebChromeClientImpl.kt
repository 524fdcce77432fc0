package unnamed

import android.webkit.WebChromeClient

/**
 * The 5G map's WebView chrome client: the platform's default handling.
 */
class WebChromeClientImpl : WebChromeClient()
