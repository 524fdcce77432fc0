/*
 * Supplies Hilt injection for a fragment: on attach it wraps the host context, then injects once
 * through a lazily created component. getContext and onGetLayoutInflater hand out
 * FragmentContextWrapper instances, and the ViewModel factory is routed through Hilt. Both
 * onAttach overloads call initComponentManager before inject, so the wrapper exists when injection
 * runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbetor.wifianalyzer.ui.main.MainFragment;
import com.obbetor.wifianalyzer.ui.main.MainFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of MainFragment (its Hilt_MainFragment). Casts itself to MainFragment in inject, so
 * any other subclass fails there with ClassCastException.
 */
public abstract class HiltFragmentBase
extends PermissionBottomSheetFragment
implements GeneratedComponentManager<Object> {
    /**
     * Built on first need from the superclass context and never reset here; onAttach reads it to
     * spot a repeated attach.
     */
    public FragmentContextWrapper componentManager;
    /**
     * When false and the host context is null, getContext returns null instead of the wrapper.
     */
    public boolean contextFixDisabled = false;
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();
    /**
     * Makes inject run at most once per instance, even if onAttach is called more than once.
     */
    public boolean injected = false;

    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new FragmentContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            MainFragment_GeneratedInjector injector = (MainFragment_GeneratedInjector) this.generatedComponent();
            MainFragment fragment = (MainFragment) this;
            injector.injectMainFragment(UnsafeCasts.<MainFragment>unsafeCast(fragment));
        }
    }

    @Override
    public final Context getContext() {
        // A null host context gives null unless the context fix is disabled; in that case the
        // wrapper is returned, and it is created first if it does not exist yet.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory viewModelFactory2 = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, viewModelFactory2);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check inside it stops two threads from each creating a manager.
        if (this.component == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper wrapper = this.componentManager;
        // A repeated attach passes only when the existing wrapper resolves to the same activity; a
        // different activity fails the state check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper gives inflated views the fragment's wrapped
        // context.
        FragmentContextWrapper wrapper = new FragmentContextWrapper(inflater, this);
        return inflater.cloneInContext(wrapper);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        this.inject();
    }
}
