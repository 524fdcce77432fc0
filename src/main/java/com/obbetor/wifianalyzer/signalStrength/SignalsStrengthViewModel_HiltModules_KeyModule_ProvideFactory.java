package com.obbetor.wifianalyzer.signalStrength;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the key that SignalsStrengthViewModel_HiltModules.KeyModule provides: the ViewModel's class name. It
 * needs no dependency, so one shared instance serves every caller.
 */
public final class SignalsStrengthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SignalsStrengthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SignalsStrengthViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SignalsStrengthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SignalsStrengthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
