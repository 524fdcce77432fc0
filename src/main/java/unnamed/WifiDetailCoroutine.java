/*
 * Runs one of three short jobs for a WifiDetailViewModel, picked by caseIndex, as a coroutine
 * body. invoke makes a fresh instance through create and runs invokeSuspend at once; no branch
 * suspends, so each returns Unit. Case 0 records the current Wi-Fi connection and launches a
 * follow-up on the default dispatcher, case 1 starts a location task, and other values clear the
 * stored history and set a state flag.
 */
package unnamed;

import android.net.wifi.WifiInfo;

import com.obbetor.wifianalyzer.ui.wifiDetails.WifiDetailViewModel;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WifiDetailCoroutine extends CoroutineLambdaBase implements Function2 {
    public final int caseIndex;
    public final WifiDetailViewModel viewModel;

    public WifiDetailCoroutine(WifiDetailViewModel model, Continuation2 continuation, int index) {
        super(2, continuation);
        caseIndex = index;
        viewModel = model;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (caseIndex) {
            case 0:
                // create carries caseIndex over, so the new instance runs the same branch as this
                // one.
                return ((WifiDetailCoroutine) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((WifiDetailCoroutine) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WifiDetailCoroutine) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        switch (caseIndex) {
            case 0:
                return new WifiDetailCoroutine(viewModel, continuation, 0);
            case 1:
                return new WifiDetailCoroutine(viewModel, continuation, 1);
            default:
                return new WifiDetailCoroutine(viewModel, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (caseIndex) {
            case 0: {
                WifiInfo connectionInfo = this.viewModel.wifiManager.getConnectionInfo();
                int networkId = connectionInfo.getNetworkId();
                SignalHistory history;
                WifiInfo info;
                // A negative network id means no configured network, so the history is updated
                // with null instead of the connection info.
                if (networkId < 0) {
                    history = (SignalHistory) viewModel.ipAddress.getValue();
                    info = null;
                } else {
                    history = (SignalHistory) viewModel.ipAddress.getValue();
                    info = connectionInfo;
                }

                history.update(info);
                CoroutineContext3 dispatcher = hz0.a;
                LaunchKt.launch(CoroutineScopes.viewModelScope(viewModel), DefaultDispatcher.INSTANCE, new SuspendActionLambda(this.viewModel, (Continuation2) null, 29), 2);

                return Unit.INSTANCE;
            }
            case 1: {
                // Nothing waits on the task; its result is handled by the listener after this
                // method has returned.
                Task task = LocationServices.a(viewModel.application).c();
                LocationSuccessAction action = new LocationSuccessAction(14, viewModel);
                task.addOnSuccessListener(new NativeAdCallbackAdapter(28, action));

                return Unit.INSTANCE;
            }
            default: {
                SignalHistory history = (SignalHistory) this.viewModel.ipAddress.getValue();
                history.set(null);
                StateValue state = (StateValue) this.viewModel.subnetMask.getValue();
                Boolean flag = Boolean.TRUE;
                // subnetMask must hold a ResourceValue, or this cast throws ClassCastException.
                ResourceValue value = (ResourceValue) state;
                value.updateState((Object) null, flag);

                return Unit.INSTANCE;
            }
        }
    }
}
