package com.obbetor.wifianalyzer.ui.faqs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the key that FaqsFragmentViewModel_HiltModules.KeyModule provides: the ViewModel's class name. It
 * needs no dependency, so one shared instance serves every caller.
 */
public final class FaqsFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FaqsFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FaqsFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FaqsFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaqsFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
