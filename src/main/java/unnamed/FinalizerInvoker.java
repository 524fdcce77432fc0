/*
 * No-argument function that calls a static Oa.a overload on the held owner, picking the overload
 * by index.
 */
package unnamed;

import com.inmobi.media.Oa;

import kotlin.jvm.functions.Function0;

public final class FinalizerInvoker implements Function0 {
    public final Oa owner;
    public final int index;

    public FinalizerInvoker(Oa oa, int i) {
        this.index = i;
        this.owner = oa;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Oa owner = this.owner;
        // Index 0 also passes the label string; every other index uses the one-argument form.
        switch (index) {
            case 0:
                return Oa.a(owner, "IncompleteLogFinalizer");
            default:
                return Oa.a(owner);
        }
    }
}
