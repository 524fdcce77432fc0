package com.obbetor.wifianalyzer.ui.wifiDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the key that WifiDetailViewModel_HiltModules.KeyModule provides: the ViewModel's class name. It
 * needs no dependency, so one shared instance serves every caller.
 */
public final class WifiDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WifiDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WifiDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WifiDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WifiDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
