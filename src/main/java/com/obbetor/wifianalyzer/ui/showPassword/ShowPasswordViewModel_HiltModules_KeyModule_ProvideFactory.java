package com.obbetor.wifianalyzer.ui.showPassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the key that ShowPasswordViewModel_HiltModules.KeyModule provides: the ViewModel's class name. It
 * needs no dependency, so one shared instance serves every caller.
 */
public final class ShowPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShowPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShowPasswordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ShowPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShowPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
