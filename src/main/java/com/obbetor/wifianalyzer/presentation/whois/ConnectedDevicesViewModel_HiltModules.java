package com.obbetor.wifianalyzer.presentation.whois;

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
 * Registers ConnectedDevicesViewModel with Hilt's view model factory: BindsModule puts it in the view model map under
 * its class name, and KeyModule adds that name to the set of keys the factory accepts.
 */
@OriginatingElement(
    topLevelClass = ConnectedDevicesViewModel.class
)
public final class ConnectedDevicesViewModel_HiltModules {
  private ConnectedDevicesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.obbetor.wifianalyzer.presentation.whois.ConnectedDevicesViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ConnectedDevicesViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.obbetor.wifianalyzer.presentation.whois.ConnectedDevicesViewModel";
    }
  }
}
