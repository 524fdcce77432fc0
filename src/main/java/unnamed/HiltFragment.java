/*
 * Hilt base that routes a fragment's context, layout inflater and default ViewModel factory
 * through Hilt. On each attach, ensureContextWrapper builds a FragmentContextWrapper around the
 * host context if none exists yet. injectIfNeeded then obtains the component from
 * generatedComponent, which creates the FragmentComponentManager lazily, and injects the fragment
 * through it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment;
import com.obbetor.wifianalyzer.ui.appsusage.AppsUsageFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The Hilt base of AppsUsageFragment (its Hilt_AppsUsageFragment): it wraps the fragment's context
 * in the fragment component and injects the fragment's fields on its first attach.
 */
public abstract class HiltFragment extends PermissionBottomSheetFragment implements GeneratedComponentManager<Object> {


    /**
     * Built once by ensureContextWrapper and reused afterwards; onAttach(Activity) reads it to
     * reject reattachment to a different activity.
     */
    public FragmentContextWrapper contextWrapper;

    /**
     * Read from the host context when the wrapper is first built. When true, getContext skips its
     * null check.
     */
    public boolean disableGetContextFix = false;

    public final Object componentLock = new Object();

    /**
     * volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread has fully published.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so null is returned unless the fix has been
        // disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback Hilt wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        // The wrapper and the flag are set together, only on the first call, from the same base
        // context.
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The second null check under componentLock keeps two threads from each creating a
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new FragmentComponentManager(this);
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
        // Fails with this message when a wrapper already exists and resolves to a different
        // activity than the one passed in.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // The flag is set first, so a later onAttach never injects twice. The cast assumes this
        // instance is an AppsUsageFragment.
        if (!this.injected) {
            this.injected = true;
            AppsUsageFragment_GeneratedInjector injector = (AppsUsageFragment_GeneratedInjector) generatedComponent();
            injector.injectAppsUsageFragment(UnsafeCasts.<AppsUsageFragment>unsafeCast(this));
        }
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater is cloned with a new wrapper around the parent inflater, so views inflated
        // through it get the fragment's wrapped context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
