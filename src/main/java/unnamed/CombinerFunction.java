/*
 * Two-argument function whose behaviour is picked by kind. Kind 0 joins two lists, and every other
 * kind passes both arguments as Comparables to one of the static methods of f.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

public final class CombinerFunction implements BiFunction {
    public final int kind;

    public CombinerFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            // Builds a new list with a's items followed by b's, leaving both inputs unchanged; for
            // example, [1, 2] and [3] give [1, 2, 3].
            case 0: {
                List a = (List) obj;
                List b = (List) obj2;
                ArrayList arrayList = new ArrayList(a);
                arrayList.addAll(b);
                return arrayList;
            }
            case 1:
                return com.mbridge.msdk.config.component.common.express.operator.f.j((Comparable) obj, (Comparable) obj2);
            case 2:
                return com.mbridge.msdk.config.component.common.express.operator.f.i((Comparable) obj, (Comparable) obj2);
            case 3:
                return com.mbridge.msdk.config.component.common.express.operator.f.k((Comparable) obj, (Comparable) obj2);
            case 4:
                return com.mbridge.msdk.config.component.common.express.operator.f.g((Comparable) obj, (Comparable) obj2);
            case 5:
                return com.mbridge.msdk.config.component.common.express.operator.f.h((Comparable) obj, (Comparable) obj2);
            // Any kind outside 0 to 5, including negatives, lands here.
            default:
                return com.mbridge.msdk.config.component.common.express.operator.f.l((Comparable) obj, (Comparable) obj2);
        }
    }
}
