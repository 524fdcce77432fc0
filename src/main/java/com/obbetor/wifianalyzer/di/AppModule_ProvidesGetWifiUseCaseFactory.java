/*
 * Provides SignalStrengthUseCases to Dagger. The WifiRepositoryImp comes from a provider resolved
 * on every get, and AppModule turns it into the use cases.
 */
package com.obbetor.wifianalyzer.di;

import com.obbetor.wifianalyzer.signalStrength.data.WifiRepositoryImp;
import com.obbetor.wifianalyzer.signalStrength.domain.usecase.SignalStrengthUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds SignalStrengthUseCases from a WifiRepositoryImp by calling AppModule.
 */
public final class AppModule_ProvidesGetWifiUseCaseFactory implements Factory<SignalStrengthUseCases> {
  private final Provider<WifiRepositoryImp> wifiRepositoryImpProvider;

  public AppModule_ProvidesGetWifiUseCaseFactory(Provider<WifiRepositoryImp> wifiRepositoryImpProvider) {
    this.wifiRepositoryImpProvider = wifiRepositoryImpProvider;
  }

  @Override
  public SignalStrengthUseCases get() {
    // Nothing is cached here; any single-instance behavior comes from how the component wraps this
    // factory.
    return providesGetWifiUseCase(wifiRepositoryImpProvider.get());
  }

  public static AppModule_ProvidesGetWifiUseCaseFactory create(Provider<WifiRepositoryImp> wifiRepositoryImpProvider) {
    return new AppModule_ProvidesGetWifiUseCaseFactory(wifiRepositoryImpProvider);
  }

  public static SignalStrengthUseCases providesGetWifiUseCase(WifiRepositoryImp wifiRepositoryImp) {
    // A null from the module is turned into a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetWifiUseCase(wifiRepositoryImp));
  }
}
