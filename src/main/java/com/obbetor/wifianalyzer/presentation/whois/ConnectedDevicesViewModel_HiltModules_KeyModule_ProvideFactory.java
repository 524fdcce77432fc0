package com.obbetor.wifianalyzer.presentation.whois;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the key that ConnectedDevicesViewModel_HiltModules.KeyModule provides: the ViewModel's class name. It
 * needs no dependency, so one shared instance serves every caller.
 */
public final class ConnectedDevicesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConnectedDevicesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConnectedDevicesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConnectedDevicesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectedDevicesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
