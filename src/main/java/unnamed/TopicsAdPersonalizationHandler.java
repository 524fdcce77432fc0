/*
 * Reads "is_topics_ad_personalization_allowed" from the map and passes it as a boolean to
 * zzt.zzh().g().zzy. This happens only when the flag read through zzba.zzc() is on and the map is
 * not empty.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzcsl;

import java.util.HashMap;

public final class TopicsAdPersonalizationHandler implements zzcsl {
    @Override
    public final void a(HashMap hashMap) {
        if (((Boolean) zzba.zzc().a(zzbjg.ac)).booleanValue() && !hashMap.isEmpty()) {
            String str = (String) hashMap.get("is_topics_ad_personalization_allowed");
            // A missing or empty value is skipped. Any other text parses as true only if it equals
            // "true" ignoring case, and otherwise as false.
            if (!TextUtils.isEmpty(str)) {
                boolean zParseBoolean = Boolean.parseBoolean(str);
                zzt.zzh().g().zzy(zParseBoolean);
            }
        }
    }
}
