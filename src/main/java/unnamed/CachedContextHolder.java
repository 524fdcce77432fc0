/*
 * Holds a Context and a Provider2 fixed at construction, along with a HashMap that starts empty.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class CachedContextHolder {
    public final HashMap cache = new HashMap();
    public final Context context;

    public final Provider2 provider;

    public CachedContextHolder(Context context, Provider2 provider2) {
        this.context = context;
        this.provider = provider2;
    }
}
