package com.obbetor.wifianalyzer.Whois.presentation.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the key that WhoIsUsingWifiNewViewModel_HiltModules.KeyModule provides: the ViewModel's class name. It
 * needs no dependency, so one shared instance serves every caller.
 */
public final class WhoIsUsingWifiNewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WhoIsUsingWifiNewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WhoIsUsingWifiNewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WhoIsUsingWifiNewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WhoIsUsingWifiNewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
