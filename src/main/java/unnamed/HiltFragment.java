package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment;

public abstract class HiltFragment extends PermissionBottomSheetFragment implements ComponentHolder {


    public FragmentContextWrapper contextWrapper;

    public boolean disableGetContextFix = false;

    public final Object componentLock = new Object();

    public volatile ComponentManager componentManager;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Once detached this returns null, unless the fix is disabled, in which case the wrapper
        // made earlier is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProviderFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // The wrapper is created only once, and the disable flag is read only at that moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ConfigApplier.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so other threads see a fully built
        // instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new ComponentManager(this);
                    }
                } finally {
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity trips this check, so instances must not be retained
        // across activities.
        StateChecks.checkState(contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }


    public final void injectIfNeeded() {
        // The flag is set first, so a later onAttach never injects twice. The casts assume this
        // instance is an AppsUsageFragment.
        if (!this.injected) {
            this.injected = true;
            AppsUsageFragmentInjector injector = (AppsUsageFragmentInjector) generatedComponent();
            AppsUsageFragment ui_appsUsageFragment = (AppsUsageFragment) this;
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            ui_appsUsageFragment.appViewModel = (AppViewModel) component.singletonComponent.appViewModelProvider.get();
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned so views inflated here get the wrapper context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
