/*
 * Registers SecurityViewModel with Hilt's ViewModel lookup in two parts. BindsModule, installed in
 * ViewModelComponent, adds the ViewModel instance to a map under its class name; KeyModule,
 * installed in ActivityRetainedComponent, adds the same class name to a set of keys. The two
 * string literals are equal, so the key in the set names the entry in the map.
 */
package com.obbetor.wifianalyzer.securitytest.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt's modules for SecurityViewModel: BindsModule puts it in the ViewModel map of ViewModelC, and KeyModule
 * adds its class name to the key set of ActivityRetainedC, both under "com.obbetor.wifianalyzer.securitytest.presentation.viewmodel.SecurityViewModel".
 */
@OriginatingElement(
    topLevelClass = SecurityViewModel.class
)
public final class SecurityViewModel_HiltModules {
  private SecurityViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than provides: the map entry is the SecurityViewModel that Hilt constructs,
     * typed as ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.obbetor.wifianalyzer.securitytest.presentation.viewmodel.SecurityViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SecurityViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant, so every call adds the same string to the set.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.obbetor.wifianalyzer.securitytest.presentation.viewmodel.SecurityViewModel";
    }
  }
}
