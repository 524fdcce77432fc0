package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.obbetor.wifianalyzer.ui.main.MainFragment;

/**
 * Casts itself to MainFragment in inject, so any other subclass fails there with
 * ClassCastException.
 */
public abstract class HiltFragmentBase
extends PermissionBottomSheetFragment
implements ComponentOwner {
    public ComponentContextWrapper componentManager;
    public boolean contextFixDisabled = false;
    public volatile FragmentComponentHolder component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initComponentManager() {
        // Built once. Later calls keep the first wrapper.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new ComponentContextWrapper(context, this);
            this.contextFixDisabled = ConfigApplier.isContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The flag makes injection run once, even though both onAttach overloads call it.
        if (!this.injected) {
            this.injected = true;
            MainFragmentInjector injector = (MainFragmentInjector) this.generatedComponent();
            MainFragment fragment = (MainFragment) this;
            FragmentComponentImpl fragmentComponent = (FragmentComponentImpl) injector;
            SingletonComponentImpl singletonComponent = fragmentComponent.singletonComponent;
            fragment.appContext = InjectUtils.requireNonNull(singletonComponent.contextModule.context);
            WifiManager wifiManager = (WifiManager) singletonComponent.wifiManagerProvider.get();
            ConnectivityManager connectivityManager = (ConnectivityManager) singletonComponent.connectivityManagerProvider.get();
            fragment.wifiHelper = fragmentComponent.wifiHelper();
            AppPreferences preferences = (AppPreferences) singletonComponent.preferencesProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless contextFixDisabled is set. When it is set,
        // a wrapper is built around the null context.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelFactory2 getDefaultViewModelProviderFactory() {
        ViewModelFactory2 viewModelFactory2 = super.getDefaultViewModelProviderFactory();
        return MutableStateFactory.wrap(this, viewModelFactory2);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. component is volatile, so other threads see the holder fully
        // built under the lock.
        if (this.component == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.component == null) {
                    this.component = new FragmentComponentHolder(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ComponentContextWrapper wrapper = this.componentManager;
        // A wrapper from an earlier attach must belong to this same activity. Attaching to a
        // different activity fails the check.
        InjectUtils.checkState(wrapper == null || FragmentComponentHolder.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped for this fragment instead of the plain inflater
        // context.
        ComponentContextWrapper wrapper = new ComponentContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    @Override
    public final void onAttach(Context context) {
        // Shares init and inject with the Activity overload. The injected flag keeps a repeat call
        // harmless.
        super.onAttach(context);
        this.initComponentManager();
        this.inject();
    }
}
