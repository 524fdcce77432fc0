package com.obbetor.wifianalyzer.speedtest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the key that SpeedtestViewModel_HiltModules.KeyModule provides: the ViewModel's class name. It
 * needs no dependency, so one shared instance serves every caller.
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
