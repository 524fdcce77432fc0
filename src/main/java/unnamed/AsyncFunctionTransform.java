/*
 * Chains an asynchronous step onto a FutureResult. applyFunction passes the input to the function
 * object's zza to get the next FutureResult. setValue hands that returned future to
 * setFutureResult instead of storing a plain value.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbup;
import com.google.android.gms.internal.ads.zzcmb;
import com.google.android.gms.internal.ads.zzeqf;
import com.google.android.gms.internal.ads.zzgvb;
import com.google.android.gms.internal.ads.zzhcg;

import java.io.IOException;

import org.json.JSONException;

public final class AsyncFunctionTransform extends TransformFutureBase {
    public AsyncFunctionTransform(FutureResult future, Object function) {
        super(future, function);
    }

    @Override
    public final void setValue(Object obj) {
        setFutureResult((FutureResult) obj);
    }

    @Override
    public final Object applyFunction(Object obj, Object obj2) throws zzbup, zzcmb, zzeqf, IOException, JSONException {
        zzhcg function = (zzhcg) obj;
        FutureResult future = function.zza(obj2);
        if (future != null) {
            return future;
        }
        // A null future is not passed on silently. It is reported through ErrorReporter with the
        // function's description, and null is still returned to the caller.
        ErrorReporter.report(zzgvb.a("AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", function));
        return null;
    }
}
