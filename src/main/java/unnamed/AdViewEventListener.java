/*
 * Handles zzbff events for a zzclm web view. Mode 0 sends "onAdVisibilityChanged" with isVisible
 * set to "1" when event.j is true and "0" otherwise. Every other mode passes the left and top of
 * event.d to B on the view's zzP().
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbff;
import com.google.android.gms.internal.ads.zzbfg;
import com.google.android.gms.internal.ads.zzclm;

import java.util.HashMap;

public final class AdViewEventListener implements zzbfg {
    public final int mode;
    public final zzclm webView;
    public AdViewEventListener(zzclm webView, int i) {
        this.mode = i;
        this.webView = webView;
    }

    @Override
    public final void m(zzbff event) {
        switch (this.mode) {
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("isVisible", true != event.j ? "0" : "1");
                this.webView.g("onAdVisibilityChanged", hashMap);
                return;
            case 1:
                this.webView.zzP().B(event.d.left, event.d.top);
                return;
            default:
                this.webView.zzP().B(event.d.left, event.d.top);
        }
    }
}
