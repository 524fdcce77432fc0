package com.obbetor.wifianalyzer.ui.batteryusage.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the key that BatteryViewModel_HiltModules.KeyModule provides: the ViewModel's class name. It
 * needs no dependency, so one shared instance serves every caller.
 */
public final class BatteryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BatteryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BatteryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BatteryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BatteryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
