/*
 * Kotlin two-argument function whose behaviour is chosen by type. Type 0 maps an Integer frequency
 * in MHz to one fixed value per band and otherwise returns the second Integer. Type 1 casts its
 * arguments and returns Unit. Any other type passes a Bundle and a String to
 * com.inmobi.media.zd.a.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {
    public final int type;

    public DispatchFunction2(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.type) {
            case 0:
                // Maps a frequency in MHz to the centre of its range, else returns the fallback.
                int intValue = ((Integer) first).intValue();
                int intValue2 = ((Integer) second).intValue();
                // Lower bounds are inclusive and upper bounds exclusive: 5170 gives 5250, while
                // 5331 falls through to the next test.
                if (5170 <= intValue && intValue < 5331) {
                    return 5250;
                }
                if (5490 <= intValue && intValue < 5731) {
                    return 5570;
                }
                if (5735 <= intValue && intValue < 5896) {
                    return 5815;
                }
                if (5950 <= intValue && intValue < 6101) {
                    return 6025;
                }
                if (6110 <= intValue && intValue < 6261) {
                    return 6185;
                }
                if (6270 <= intValue && intValue < 6421) {
                    return 6345;
                }
                if (6430 <= intValue && intValue < 6581) {
                    return 6505;
                }
                if (6590 <= intValue && intValue < 6741) {
                    return 6665;
                }
                if (6750 <= intValue && intValue < 6901) {
                    return 6825;
                }
                // Only values from 6910 to 7120 reach 6985. Anything below 6910, from 7121 up, or
                // in a gap between ranges (for example 5332) returns the fallback second argument.
                if (6910 > intValue || intValue >= 7121) {
                    return Integer.valueOf(intValue2);
                }
                return 6985;
            // The getClass call throws on a null first argument before the second is cast.
            case 1:
                ((Boolean) first).getClass();
                NativeAd nativeAd = (NativeAd) second;
                return Unit.INSTANCE;
            default:
                return com.inmobi.media.zd.a((Bundle) first, (String) second);
        }
    }
}
