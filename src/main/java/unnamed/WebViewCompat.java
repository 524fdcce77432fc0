/*
 * Static entry points to WebView features reached through the support library boundary. Each
 * method first checks the matching WebViewFeature and throws its unsupported exception when the
 * feature is absent. Otherwise it goes through ProviderFactory.instance, either to its statics or
 * to a provider wrapped for the given WebView.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewCompat {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Uri.parse("*");
        Uri.parse("");
    }

    /**
     * Origin rules are turned into a String array, and the listener is wrapped in an adapter, then
     * in an invocation handler, before reaching the boundary interface.
     */
    public static void addMessageListener(WebView webView, String jsObjectName, Set allowedOriginRules, WebMessageListener listener) {
        if (WebViewFeature.WEB_MESSAGE_LISTENER.isSupported()) {
            SettingsManager provider = createWebViewProvider(webView);
            String[] rules = (String[]) allowedOriginRules.toArray(new String[0]);
            WebViewProviderBoundaryInterface boundary = (WebViewProviderBoundaryInterface) provider.delegate;
            WebMessageListenerAdapter adapter = new WebMessageListenerAdapter(0, listener);
            boundary.addWebMessageListener(jsObjectName, rules, new BoundaryInvocationHandler(0, adapter));
            return;
        }
        throw WebViewFeature.unsupportedException();
    }

    /**
     * Builds a new wrapper on each call around the factory's provider for this WebView; callers
     * cast its delegate to the boundary interface.
     */
    public static SettingsManager createWebViewProvider(WebView webView) {
        return new SettingsManager(19, ProviderFactory.instance.createWebView(webView));
    }

    public static String getVariationsHeader() {
        if (WebViewFeature.VARIATIONS_HEADER.isSupported()) {
            return ProviderFactory.instance.getStatics().getVariationsHeader();
        }
        throw WebViewFeature.unsupportedException();
    }

    /**
     * Removal goes by jsObjectName alone, the same name given to addMessageListener.
     */
    public static void removeMessageListener(WebView webView, String jsObjectName) {
        if (WebViewFeature.WEB_MESSAGE_LISTENER.isSupported()) {
            ((WebViewProviderBoundaryInterface) createWebViewProvider(webView).delegate).removeWebMessageListener(jsObjectName);
            return;
        }
        throw WebViewFeature.unsupportedException();
    }
}
