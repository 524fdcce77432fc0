/*
 * Function1 that passes the Hd captured at construction, together with its InMobiNative argument,
 * to a static Hd method chosen by kind. Kinds 0 through 6 each map to one fixed method, and any
 * other kind goes to Hd.h.
 */
package unnamed;

import com.inmobi.ads.InMobiNative;
import com.inmobi.media.Hd;

import kotlin.jvm.functions.Function1;

public final class HdNativeAdDispatcher implements Function1 {

    public final /* synthetic */ int kind;

    public final /* synthetic */ Hd hd;

    public /* synthetic */ HdNativeAdDispatcher(Hd hd, int i) {
        this.kind = i;
        this.hd = hd;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to InMobiNative before the call, so an argument of any other type
        // fails with ClassCastException.
        switch (this.kind) {
            case 0:
                return Hd.a(this.hd, (InMobiNative) obj);
            case 1:
                return Hd.f(this.hd, (InMobiNative) obj);
            case 2:
                return Hd.g(this.hd, (InMobiNative) obj);
            case 3:
                return Hd.b(this.hd, (InMobiNative) obj);
            case 4:
                return Hd.d(this.hd, (InMobiNative) obj);
            case 5:
                return Hd.e(this.hd, (InMobiNative) obj);
            case 6:
                return Hd.c(this.hd, (InMobiNative) obj);
            default:
                return Hd.h(this.hd, (InMobiNative) obj);
        }
    }
}
