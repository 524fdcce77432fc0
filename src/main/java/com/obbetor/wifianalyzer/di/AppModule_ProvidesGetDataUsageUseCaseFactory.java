/*
 * Builds DataUsageUseCases for Dagger by fetching a DataUsageRepoImp from its provider and handing
 * it to AppModule, with a null result rejected.
 */
package com.obbetor.wifianalyzer.di;

import com.obbetor.wifianalyzer.datausage.data.repo.DataUsageRepoImp;
import com.obbetor.wifianalyzer.datausage.domain.usecases.DataUsageUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds DataUsageUseCases from a DataUsageRepoImp by calling AppModule.
 */
public final class AppModule_ProvidesGetDataUsageUseCaseFactory implements Factory<DataUsageUseCases> {
  /**
   * Held rather than resolved in the constructor, so no repository is requested until get runs.
   */
  private final Provider<DataUsageRepoImp> dataUsageRepoImpProvider;

  public AppModule_ProvidesGetDataUsageUseCaseFactory(Provider<DataUsageRepoImp> dataUsageRepoImpProvider) {
    this.dataUsageRepoImpProvider = dataUsageRepoImpProvider;
  }

  @Override
  public DataUsageUseCases get() {
    return providesGetDataUsageUseCase(dataUsageRepoImpProvider.get());
  }

  public static AppModule_ProvidesGetDataUsageUseCaseFactory create(Provider<DataUsageRepoImp> dataUsageRepoImpProvider) {
    return new AppModule_ProvidesGetDataUsageUseCaseFactory(dataUsageRepoImpProvider);
  }

  /**
   * The static form lets component code pass a repository it already has; it still goes through
   * the null check.
   */
  public static DataUsageUseCases providesGetDataUsageUseCase(DataUsageRepoImp dataUsageRepoImp) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetDataUsageUseCase(dataUsageRepoImp));
  }
}
