/*
 * Builds the battery use cases for Dagger from a repository supplied by a provider. get resolves
 * the repository first, then passes it to the static method, which calls AppModule and rejects
 * null.
 */
package com.obbetor.wifianalyzer.di;

import com.obbetor.wifianalyzer.ui.batteryusage.data.BatteryUsageRepoImp;
import com.obbetor.wifianalyzer.ui.batteryusage.domain.usecases.BatteryUsageUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds BatteryUsageUseCases from a BatteryUsageRepoImp by calling AppModule.
 */
public final class AppModule_ProvidesGetBatteryUsageUseCaseFactory implements Factory<BatteryUsageUseCases> {
  /**
   * Not read until get is called, so the repository is requested only when use cases are.
   */
  private final Provider<BatteryUsageRepoImp> batteryUsageRepoImpProvider;

  public AppModule_ProvidesGetBatteryUsageUseCaseFactory(Provider<BatteryUsageRepoImp> batteryUsageRepoImpProvider) {
    this.batteryUsageRepoImpProvider = batteryUsageRepoImpProvider;
  }

  @Override
  public BatteryUsageUseCases get() {
    return providesGetBatteryUsageUseCase(batteryUsageRepoImpProvider.get());
  }

  public static AppModule_ProvidesGetBatteryUsageUseCaseFactory create(Provider<BatteryUsageRepoImp> batteryUsageRepoImpProvider) {
    return new AppModule_ProvidesGetBatteryUsageUseCaseFactory(batteryUsageRepoImpProvider);
  }

  /**
   * Callable directly by component code that already holds a repository, skipping the provider.
   */
  public static BatteryUsageUseCases providesGetBatteryUsageUseCase(BatteryUsageRepoImp batteryUsageRepoImp) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetBatteryUsageUseCase(batteryUsageRepoImp));
  }
}
