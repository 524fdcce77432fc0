/*
 * Mirrors network availability into a ShowPasswordViewModel state flow: onAvailable sets it to
 * true and onLost sets it to false.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import com.obbetor.wifianalyzer.ui.showPassword.ShowPasswordViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class NetworkStateCallback
extends ConnectivityManager.NetworkCallback {
    public final ShowPasswordViewModel viewModel;

    public NetworkStateCallback(ShowPasswordViewModel showPasswordViewModel) {
        this.viewModel = showPasswordViewModel;
    }

    @Override
    public final void onAvailable(Network network) {
        // The flow is read through the view model's getScanLazy holder on every callback and cast
        // unchecked to a Boolean state flow; a value of another type fails here with
        // ClassCastException.
        Object value = this.viewModel.getScanLazy().getValue();
        Boolean connected = Boolean.TRUE;
        MutableStateFlow<Boolean> state = (MutableStateFlow<Boolean>) value;
        state.setValue(connected);
    }

    @Override
    public final void onLost(Network network) {
        Object value = this.viewModel.getScanLazy().getValue();
        Boolean connected = Boolean.FALSE;
        MutableStateFlow<Boolean> state = (MutableStateFlow<Boolean>) value;
        state.setValue(connected);

    }
}
