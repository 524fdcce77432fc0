package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Looper;

import com.obbetor.wifianalyzer.ui.MainActivity;
import com.obbetor.wifianalyzer.ui.main.MainViewModel;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.zzak;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind selects the body: 0 watches the GPS provider state, 1 requests location updates and any
 * other value starts a Wi-Fi scan.
 */
public final class ScanSuspendLambda extends CoroutineLambda implements Function2 {
    public final int kind;
    public final MainViewModel viewModel;

    public ScanSuspendLambda(MainViewModel mainViewModel, SuspendContinuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = mainViewModel;
    }

    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation continuation) {
        int kind = this.kind;
        MainViewModel mainViewModel = this.viewModel;
        switch (kind) {
            case 0:
                return new ScanSuspendLambda(mainViewModel, continuation, 0);
            case 1:
                return new ScanSuspendLambda(mainViewModel, continuation, 1);
            default:
                return new ScanSuspendLambda(mainViewModel, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int kind = this.kind;
        LaunchScope launchScope = (LaunchScope) scope;
        SuspendContinuation suspendContinuation = (SuspendContinuation) continuation;
        switch (kind) {
            case 0:
                // Each invoke builds a fresh instance and runs its body directly with Unit as the
                // result.
                return ((ScanSuspendLambda) create(launchScope, suspendContinuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ScanSuspendLambda) create(launchScope, suspendContinuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ScanSuspendLambda) create(launchScope, suspendContinuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        MainViewModel mainViewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
                    ResultChecks.throwIfFailure(result);
                    Context context = mainViewModel.application;
                    Object systemService = context.getSystemService(LocationManager.class);
                    // getClass() acts as a null check on the LocationManager service.
                    systemService.getClass();
                    LocationManager locationManager = (LocationManager) systemService;
                    MutableStateHolder readyFlag = MainActivity.readyFlag;
                    Boolean isProviderEnabled = locationManager.isProviderEnabled("gps");
                    readyFlag.getClass();
                    // The current GPS state is published before the receiver is registered, so the
                    // flag holds a value even if no change broadcast ever arrives.
                    readyFlag.updateState(null, isProviderEnabled);
                    mainViewModel.scanner = new ConnectivityReceiver(locationManager, mainViewModel);
                    IntentFilter intentFilter = new IntentFilter("android.location.PROVIDERS_CHANGED");
                    try {
                        // The scanner field is already assigned even when registration throws.
                        context.registerReceiver(mainViewModel.scanner, intentFilter);
                    } catch (Exception e) {
                        // registration failures are ignored
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
                    ResultChecks.throwIfFailure(result);
                    // A new callback is created only while no permission requests are queued;
                    // otherwise the existing one, possibly null, is used.
                    if (MainActivity.permissionRequests.size() == 0) {
                        mainViewModel.locationCallback = new LocationUpdateCallback(0, mainViewModel);
                    }
                    LocationRequest request = LocationRequest.m();
                    zzak.a(100);
                    request.a = 100;
                    request.g = 20.0f;
                    LocationUpdateCallback callback = mainViewModel.locationCallback;
                    // With no callback, no location request is made.
                    if (callback != null) {
                        try {
                            // Updates are delivered on the main looper.
                            mainViewModel.locationClient.a(request, callback, Looper.getMainLooper()).getClass();
                        } catch (Exception e) {
                            // request failures are ignored
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
                    ResultChecks.throwIfFailure(result);
                    LazyValue locationLazy = mainViewModel.locationLazy;
                    StateValue stateValue = (StateValue) locationLazy.getValue();
                    Boolean bool = Boolean.TRUE;
                    MutableStateHolder stateHolder = (MutableStateHolder) stateValue;
                    stateHolder.getClass();
                    // The state is set true before the scan starts and is set back to false only
                    // when startScan reports failure.
                    stateHolder.updateState(null, bool);
                    mainViewModel.connectionCallback = new ScanResultsReceiver(4, mainViewModel);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.net.wifi.SCAN_RESULTS");
                    // The receiver is registered only when isScanning is false, but the field is
                    // replaced either way.
                    if (!mainViewModel.isScanning) {
                        try {
                            mainViewModel.application.registerReceiver(mainViewModel.connectionCallback, intentFilter);
                        } catch (Exception e) {
                            // registration failures are ignored
                        }
                    }
                    // The scan is started even if receiver registration was skipped or failed.
                    if (!mainViewModel.wifiManager.startScan()) {
                        DebugLog.log(mainViewModel, "WifiScan Failure ");
                        StateValue failedValue = (StateValue) locationLazy.getValue();
                        Boolean bool2 = Boolean.FALSE;
                        MutableStateHolder failedHolder = (MutableStateHolder) failedValue;
                        failedHolder.getClass();
                        failedHolder.updateState(null, bool2);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
