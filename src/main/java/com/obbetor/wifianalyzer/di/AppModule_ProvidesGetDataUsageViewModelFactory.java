/*
 * Supplies the data usage ViewModel type from this app's viewmodel package, not androidx's.
 * AppModule builds it from use cases obtained through the stored provider.
 */
package com.obbetor.wifianalyzer.di;

import com.obbetor.wifianalyzer.datausage.domain.usecases.DataUsageUseCases;
import com.obbetor.wifianalyzer.datausage.presentation.viewmodel.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds the data usage ViewModel from DataUsageUseCases by calling AppModule.
 */
public final class AppModule_ProvidesGetDataUsageViewModelFactory implements Factory<ViewModel> {
  private final Provider<DataUsageUseCases> useCasesProvider;

  public AppModule_ProvidesGetDataUsageViewModelFactory(Provider<DataUsageUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ViewModel get() {
    // Resolves the use cases on each call and delegates; no instance is kept between calls.
    return providesGetDataUsageViewModel(useCasesProvider.get());
  }

  public static AppModule_ProvidesGetDataUsageViewModelFactory create(Provider<DataUsageUseCases> useCasesProvider) {
    return new AppModule_ProvidesGetDataUsageViewModelFactory(useCasesProvider);
  }

  public static ViewModel providesGetDataUsageViewModel(DataUsageUseCases useCases) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetDataUsageViewModel(useCases));
  }
}
