/*
 * Wraps AppModule's GetDevicesUseCase method as a Dagger Factory whose only input, the Whois
 * repository, comes from a provider resolved on each get.
 */
package com.obbetor.wifianalyzer.di;

import com.obbetor.wifianalyzer.Whois.data.repository.WhoisRepoImpl;
import com.obbetor.wifianalyzer.Whois.domain.usecases.GetDevicesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a GetDevicesUseCase from a WhoisRepoImpl by calling AppModule.
 */
public final class AppModule_ProvidesGetDevicesUseCaseFactory implements Factory<GetDevicesUseCase> {
  private final Provider<WhoisRepoImpl> whoisRepoImplProvider;

  public AppModule_ProvidesGetDevicesUseCaseFactory(Provider<WhoisRepoImpl> whoisRepoImplProvider) {
    this.whoisRepoImplProvider = whoisRepoImplProvider;
  }

  @Override
  public GetDevicesUseCase get() {
    return providesGetDevicesUseCase(whoisRepoImplProvider.get());
  }

  /**
   * A fresh factory per create call, each tied to the provider it is given.
   */
  public static AppModule_ProvidesGetDevicesUseCaseFactory create(Provider<WhoisRepoImpl> whoisRepoImplProvider) {
    return new AppModule_ProvidesGetDevicesUseCaseFactory(whoisRepoImplProvider);
  }

  public static GetDevicesUseCase providesGetDevicesUseCase(WhoisRepoImpl whoisRepoImpl) {
    // Rejects a null from the module with a NullPointerException, so get returns only non-null use
    // cases.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetDevicesUseCase(whoisRepoImpl));
  }
}
