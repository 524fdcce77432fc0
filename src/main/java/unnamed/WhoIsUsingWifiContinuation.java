package unnamed;

import com.obbetor.wifianalyzer.Whois.presentation.viewModel.WhoIsUsingWifiNewViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries saveDevicesToLocalDb's progress across suspensions. label records where to resume, and the saved
 * fields carry values between steps.
 */
public final class WhoIsUsingWifiContinuation
extends ContinuationImpl {
    public String savedString;
    public Object result;
    public final WhoIsUsingWifiNewViewModel viewModel;
    public int label;
    public long savedLong;

    public WhoIsUsingWifiContinuation(WhoIsUsingWifiNewViewModel whoIsUsingWifiNewViewModel, Continuation<Object> continuation2) {
        super(continuation2);
        this.viewModel = whoIsUsingWifiNewViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The top bit of label is set before saveDevicesToLocalDb is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        WhoIsUsingWifiNewViewModel whoIsUsingWifiNewViewModel = this.viewModel;
        return whoIsUsingWifiNewViewModel.saveDevicesToLocalDb(null, null, this);
    }
}
