/*
 * Supplies a BatteryViewModel to Dagger from the battery use cases. get resolves the use cases
 * through the stored provider, then the static method asks AppModule for the ViewModel and throws
 * if it gets null.
 */
package com.obbetor.wifianalyzer.di;

import com.obbetor.wifianalyzer.ui.batteryusage.domain.usecases.BatteryUsageUseCases;
import com.obbetor.wifianalyzer.ui.batteryusage.presentation.viewmodel.BatteryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a BatteryViewModel from BatteryUsageUseCases by calling AppModule.
 */
public final class AppModule_ProvidesGetBatteryUsageViewModelFactory implements Factory<BatteryViewModel> {
  private final Provider<BatteryUsageUseCases> batteryUsageUseCasesProvider;

  public AppModule_ProvidesGetBatteryUsageViewModelFactory(Provider<BatteryUsageUseCases> batteryUsageUseCasesProvider) {
    this.batteryUsageUseCasesProvider = batteryUsageUseCasesProvider;
  }

  @Override
  public BatteryViewModel get() {
    // The use cases are fetched at the moment of the call, so each get passes the provider's
    // current value to the module.
    return providesGetBatteryUsageViewModel(batteryUsageUseCasesProvider.get());
  }

  public static AppModule_ProvidesGetBatteryUsageViewModelFactory create(Provider<BatteryUsageUseCases> batteryUsageUseCasesProvider) {
    return new AppModule_ProvidesGetBatteryUsageViewModelFactory(batteryUsageUseCasesProvider);
  }

  public static BatteryViewModel providesGetBatteryUsageViewModel(BatteryUsageUseCases batteryUsageUseCases) {
    // A null from the module becomes a NullPointerException rather than being handed on.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetBatteryUsageViewModel(batteryUsageUseCases));
  }
}
