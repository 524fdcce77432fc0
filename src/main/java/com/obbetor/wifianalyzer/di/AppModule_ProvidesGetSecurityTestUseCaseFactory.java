/*
 * Produces SecurityTestUseCases for Dagger. get fetches a SecurityTestRepoImp from the stored
 * provider and passes it to the static method, which calls AppModule and checks the result is not
 * null.
 */
package com.obbetor.wifianalyzer.di;

import com.obbetor.wifianalyzer.securitytest.business.usecases.SecurityTestUseCases;
import com.obbetor.wifianalyzer.securitytest.data.repo.SecurityTestRepoImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds SecurityTestUseCases from a SecurityTestRepoImp by calling AppModule.
 */
public final class AppModule_ProvidesGetSecurityTestUseCaseFactory implements Factory<SecurityTestUseCases> {
  private final Provider<SecurityTestRepoImp> securityTestRepoImpProvider;

  public AppModule_ProvidesGetSecurityTestUseCaseFactory(Provider<SecurityTestRepoImp> securityTestRepoImpProvider) {
    this.securityTestRepoImpProvider = securityTestRepoImpProvider;
  }

  @Override
  public SecurityTestUseCases get() {
    // Provider first, module second: the repository is requested only when use cases are asked
    // for, and anew on each call.
    return providesGetSecurityTestUseCase(securityTestRepoImpProvider.get());
  }

  public static AppModule_ProvidesGetSecurityTestUseCaseFactory create(Provider<SecurityTestRepoImp> securityTestRepoImpProvider) {
    return new AppModule_ProvidesGetSecurityTestUseCaseFactory(securityTestRepoImpProvider);
  }

  /**
   * Component code may call this directly with a repository in hand; the null check still applies.
   */
  public static SecurityTestUseCases providesGetSecurityTestUseCase(SecurityTestRepoImp securityTestRepoImp) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetSecurityTestUseCase(securityTestRepoImp));
  }
}
