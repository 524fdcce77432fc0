package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import com.obbetor.wifianalyzer.ui.showPassword.ShowPasswordViewModel;

/**
 * Writes connectivity into the view model's state: true when a network becomes available, false
 * when one is lost.
 */
public final class NetworkStateCallback
extends ConnectivityManager.NetworkCallback {
    public final ShowPasswordViewModel viewModel;

    public NetworkStateCallback(ShowPasswordViewModel showPasswordViewModel) {
        this.viewModel = showPasswordViewModel;
    }

    @Override
    public final void onAvailable(Network network) {
        // The lazy value must be a MutableStateImpl, or the cast throws.
        StateValue value = (StateValue) this.viewModel.scanLazy.getValue();
        Boolean connected = Boolean.TRUE;
        MutableStateImpl state = (MutableStateImpl) value;
        state.updateState(null, connected);
    }

    @Override
    public final void onLost(Network network) {
        StateValue value = (StateValue) this.viewModel.scanLazy.getValue();
        Boolean connected = Boolean.FALSE;
        MutableStateImpl state = (MutableStateImpl) value;
        state.updateState(null, connected);
    }
}
