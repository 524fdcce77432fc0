/*
 * Holds one zzdoh instance, created once when the class loads and shared through a static field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdoh;

public abstract class AdsHolder2 {
   public static final zzdoh sharedInstance = new zzdoh();
}
