/*
 * Runs one of three coroutine bodies for a MainViewModel, selected by kind. Kind 0 publishes
 * whether GPS is on and registers a receiver for location-provider changes. Kind 1 requests
 * high-accuracy location updates. Any other kind marks the Wi-Fi scan state true and starts a
 * scan. invoke always goes through create, so each launch runs a fresh instance. No body suspends:
 * each finishes in one invokeSuspend call and returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Looper;

import com.obbetor.wifianalyzer.ui.MainActivity;
import com.obbetor.wifianalyzer.ui.main.MainViewModel;
import com.google.android.gms.location.LocationRequest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScanSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 and 1 select their own bodies, and any other value runs the Wi-Fi scan body.
     */
    public final int kind;
    public final MainViewModel viewModel;

    public ScanSuspendLambda(MainViewModel mainViewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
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
        CoroutineScope launchScope = (CoroutineScope) scope;
        Continuation suspendContinuation = (Continuation) continuation;
        switch (kind) {
            case 0:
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
                    CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows at once if the coroutine was resumed with a failure, before any
                    // work starts.
                    ResultKt.throwOnFailure(result);
                    Context context = mainViewModel.getApplication();
                    Object systemService = context.getSystemService(LocationManager.class);
                    // getClass() acts as a null check, so a missing LocationManager throws
                    // NullPointerException here rather than at the first use.
                    systemService.getClass();
                    LocationManager locationManager = (LocationManager) systemService;
                    MutableStateFlow<Boolean> readyFlag = MainActivity.readyFlag;
                    Boolean isProviderEnabled = locationManager.isProviderEnabled("gps");
                    readyFlag.getClass();
                    // MainActivity.readyFlag now holds whether the gps provider is enabled at this
                    // moment.
                    readyFlag.setValue(isProviderEnabled);
                    // The receiver is stored before registration so that getScanner on the
                    // registration line returns it.
                    mainViewModel.setScanner(new ConnectivityReceiver(locationManager, mainViewModel));
                    // The filter matches the platform broadcast sent when location providers
                    // change state.
                    IntentFilter intentFilter = new IntentFilter("android.location.PROVIDERS_CHANGED");
                    try {
                        // If registration fails, the scanner stays set on the view model but is
                        // not registered.
                        context.registerReceiver(mainViewModel.getScanner(), intentFilter);
                    } catch (Exception e) {
                        // registration failures are ignored
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // A new callback is made only while MainActivity.permissionRequests is empty.
                    // Otherwise whatever callback is already stored is used, which may be null.
                    if (MainActivity.permissionRequests.size() == 0) {
                        mainViewModel.setLocationCallback(new LocationUpdateCallback(0, mainViewModel));
                    }
                    LocationRequest request = LocationRequest.create();
                    // 100 is LocationRequest's high-accuracy priority, and updates are delivered
                    // only after moving at least 20 metres.
                    request.setPriority(100);
                    request.setSmallestDisplacement(20.0f);
                    LocationUpdateCallback callback = mainViewModel.getLocationCallback();
                    // With no callback, no updates are requested and the body just returns.
                    if (callback != null) {
                        try {
                            // Callbacks are delivered on the main looper. The getClass() call only
                            // null-checks the returned task.
                            mainViewModel.getLocationClient().requestLocationUpdates(request, callback, Looper.getMainLooper()).getClass();
                        } catch (Exception e) {
                            // request failures are ignored
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // The same lazily created MutableStateFlow is written on both the start path
                    // and the failure path.
                    Lazy locationLazy = mainViewModel.getLocationLazy();
                    Boolean bool = Boolean.TRUE;
                    MutableStateFlow<Boolean> stateHolder = (MutableStateFlow<Boolean>) locationLazy.getValue();
                    stateHolder.getClass();
                    // The state is set true before the scan starts and is set back to false when
                    // startScan reports failure or the results arrive.
                    stateHolder.setValue(bool);
                    // A new ScanResultsReceiver is created on every run of this body.
                    mainViewModel.setConnectionCallback(new ScanResultsReceiver(4, mainViewModel));
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.net.wifi.SCAN_RESULTS");
                    // Registration is skipped while isScanning reports true.
                    if (!mainViewModel.isScanning()) {
                        try {
                            mainViewModel.getApplication().registerReceiver(mainViewModel.getConnectionCallback(), intentFilter);
                        } catch (Exception e) {
                            // registration failures are ignored
                        }
                    }
                    // On a false return the failure is logged and the state drops back to false
                    // straight away.
                    if (!mainViewModel.getWifiManager().startScan()) {
                        DebugLog.log(mainViewModel, "WifiScan Failure ");
                        Boolean bool2 = Boolean.FALSE;
                        MutableStateFlow<Boolean> failedHolder = (MutableStateFlow<Boolean>) locationLazy.getValue();
                        failedHolder.getClass();
                        failedHolder.setValue(bool2);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
