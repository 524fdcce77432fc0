/*
 * Wraps AppModule's speed test use case method in a Dagger Factory, taking the SpeedTestRepoImp
 * from a provider when get runs.
 */
package com.obbetor.wifianalyzer.di;

import com.obbetor.wifianalyzer.speedtest.data.repo.SpeedTestRepoImp;
import com.obbetor.wifianalyzer.speedtest.domain.usercases.SpeedTestUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds SpeedTestUseCases from a SpeedTestRepoImp by calling AppModule.
 */
public final class AppModule_ProvidesGetSpeedTestUserCasesFactory implements Factory<SpeedTestUseCases> {
  /**
   * Kept unresolved until get, so creating the factory does not build a repository.
   */
  private final Provider<SpeedTestRepoImp> speedTestRepoImpProvider;

  public AppModule_ProvidesGetSpeedTestUserCasesFactory(Provider<SpeedTestRepoImp> speedTestRepoImpProvider) {
    this.speedTestRepoImpProvider = speedTestRepoImpProvider;
  }

  @Override
  public SpeedTestUseCases get() {
    return providesGetSpeedTestUserCases(speedTestRepoImpProvider.get());
  }

  /**
   * Builds a new factory per call around the provider it is given.
   */
  public static AppModule_ProvidesGetSpeedTestUserCasesFactory create(Provider<SpeedTestRepoImp> speedTestRepoImpProvider) {
    return new AppModule_ProvidesGetSpeedTestUserCasesFactory(speedTestRepoImpProvider);
  }

  public static SpeedTestUseCases providesGetSpeedTestUserCases(SpeedTestRepoImp speedTestRepoImp) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // always receive use cases.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetSpeedTestUserCases(speedTestRepoImp));
  }
}
