/*
 * Suspend lambda that measures latency to the owner's lazily resolved targetHost and publishes the
 * result to one of the owner's state flows. stateIndex picks the job. With 0 it takes four pings
 * and stores the mean change between consecutive samples in jitterState. Any other value takes one
 * ping and stores it, rounded, in pingState.
 */
package unnamed;

import com.obbetor.wifianalyzer.speedtest.data.repo.SpeedTestRepoImp;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LatencyStatsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Carried through create, where 0 stays 0 and any other value becomes 1.
     */
    public final int stateIndex;
    public final SpeedTestRepoImp owner;

    public LatencyStatsCoroutine(SpeedTestRepoImp stats, Continuation continuation, int i) {
        super(2, continuation);
        this.stateIndex = i;
        this.owner = stats;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.stateIndex) {
            case 0:
                return new LatencyStatsCoroutine(this.owner, continuation, 0);
            default:
                return new LatencyStatsCoroutine(this.owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.stateIndex) {
            case 0:
                return ((LatencyStatsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((LatencyStatsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = 0;
        int i2 = this.stateIndex;
        SpeedTestRepoImp speedtestStateHolder = this.owner;
        switch (i2) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure result.
                ResultKt.throwOnFailure(obj);
                ArrayList arrayList = new ArrayList();
                // i3 runs from 1 to 4, giving four samples. Each double is truncated to int, so
                // 20.9 becomes 20.
                for (int i3 = 1; i3 < 5; i3++) {
                    arrayList.add(Integer.valueOf((int) SpeedTestRepoImp.measurePing((String) ((Lazy) speedtestStateHolder.targetHost).getValue())));
                }
                // Average absolute difference between consecutive samples
                ArrayList arrayList2 = new ArrayList();
                int size = arrayList.size();
                // Only indices below size - 1 produce a difference, so four samples give three
                // differences.
                for (int i4 = 0; i4 < size; i4++) {
                    if (i4 < arrayList.size() - 1) {
                        arrayList2.add(Integer.valueOf(Math.abs(((Number) arrayList.get(i4)).intValue() - ((Number) arrayList.get(i4 + 1)).intValue())));
                    }
                }
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    i += ((Number) it.next()).intValue();
                }
                // Integer division truncates. Samples 20, 30, 25, 25 give differences 10, 5, 0, a
                // sum of 15, and 15 / 3 = 5. The divisor cannot be zero, because four samples
                // always yield three differences.
                int size2 = i / arrayList2.size();
                MutableStateFlow stateValue = (MutableStateFlow) speedtestStateHolder.jitterState.getValue();
                stateValue.setValue(Integer.valueOf(size2));
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                double a = SpeedTestRepoImp.measurePing((String) ((Lazy) speedtestStateHolder.targetHost).getValue());
                MutableStateFlow stateValue2 = (MutableStateFlow) speedtestStateHolder.pingState.getValue();
                // Rounded rather than truncated, so 20.6 is stored as 21.
                int a2 = MathKt.roundToInt(a);
                stateValue2.setValue(Integer.valueOf(a2));
                return Unit.INSTANCE;
        }
    }
}
