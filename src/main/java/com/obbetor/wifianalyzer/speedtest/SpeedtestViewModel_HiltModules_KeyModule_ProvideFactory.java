package com.obbetor.wifianalyzer.speedtest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the class name that SpeedtestViewModel_HiltModules.KeyModule adds to the ViewModel key set.
 */
public final class SpeedtestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SpeedtestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SpeedtestViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SpeedtestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpeedtestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
