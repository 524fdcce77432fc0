package com.obbetor.wifianalyzer.ui.wifiDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the class name that WifiDetailViewModel_HiltModules.KeyModule adds to the ViewModel key set.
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
