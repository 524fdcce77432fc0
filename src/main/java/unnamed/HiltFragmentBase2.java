package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.obbetor.wifianalyzer.ui.premium.PremiumBlackFragment;

/**
 * Hilt base fragment that wraps the context and injects members once per instance.
 */
public abstract class HiltFragmentBase2 extends PremiumFragment implements ComponentProvider {
    public HiltContextWrapper componentContextWrapper;
    public volatile ComponentManager componentManager;
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper and the disableGetContext flag are created together, only on the first call.
     */
    public final void initContextWrapper() {
        if (this.componentContextWrapper == null) {
            this.componentContextWrapper = new HiltContextWrapper(super.getContext(), this);
            this.disableGetContext = GetContextFix.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory2 getDefaultViewModelProviderFactory() {
        return MutableStateFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager is volatile, so a fully built manager is
        // visible without taking the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext;
        super.onAttach(activity);
        HiltContextWrapper wrapper = this.componentContextWrapper;
        // A wrapper left over from an attach to a different activity fails the check, so retained
        // fragments are rejected.
        if (wrapper != null && ComponentManager.unwrapContext(wrapper) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }
        Checks.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Both attach overloads can run for one attach; inject() guards itself so members are set
        // only once.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            PremiumBlackFragmentInjector injector = (PremiumBlackFragmentInjector) generatedComponent();
            FragmentComponentImpl component = (FragmentComponentImpl) injector;
            // Only works when this instance is a PremiumBlackFragment; any other subclass throws
            // ClassCastException here.
            PremiumBlackFragment premiumBlackFragment = (PremiumBlackFragment) this;
            PremiumManager premiumManager = (PremiumManager) component.singletonComponent.premiumManagerProvider.get();
            premiumBlackFragment.premiumManager = premiumManager;
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, unless the flag read at wrapper creation allows the wrapper
        // instead.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that can reach the component.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }
}
