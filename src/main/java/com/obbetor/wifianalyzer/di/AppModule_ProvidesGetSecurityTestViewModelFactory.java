/*
 * Produces the SecurityViewModel for the dependency graph. get draws the Application, WifiManager,
 * ConnectivityManager and SecurityTestUseCases from four providers. It passes them, in that order,
 * to AppModule.INSTANCE.providesGetSecurityTestViewModel via the static helper. The constructor
 * and create take the providers in the same order, and the helper can also be called directly with
 * ready values.
 */
package com.obbetor.wifianalyzer.di;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.obbetor.wifianalyzer.securitytest.business.usecases.SecurityTestUseCases;
import com.obbetor.wifianalyzer.securitytest.presentation.viewmodel.SecurityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesGetSecurityTestViewModelFactory implements Factory<SecurityViewModel> {
  private final Provider<Application> contextProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * Supplies the use-case dependency; the three system inputs come from the other providers.
   */
  private final Provider<SecurityTestUseCases> securityTestUseCasesProvider;

  public AppModule_ProvidesGetSecurityTestViewModelFactory(Provider<Application> contextProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SecurityTestUseCases> securityTestUseCasesProvider) {
    this.contextProvider = contextProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.securityTestUseCasesProvider = securityTestUseCasesProvider;
  }

  @Override
  public SecurityViewModel get() {
    // Providers are read left to right on each call, so any provider that creates objects runs
    // once per get. Nothing is kept between calls.
    return providesGetSecurityTestViewModel(contextProvider.get(), wifiManagerProvider.get(), connectivityManagerProvider.get(), securityTestUseCasesProvider.get());
  }

  public static AppModule_ProvidesGetSecurityTestViewModelFactory create(
      Provider<Application> contextProvider, Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SecurityTestUseCases> securityTestUseCasesProvider) {
    // Equivalent to calling the constructor; the argument order must match the four fields.
    return new AppModule_ProvidesGetSecurityTestViewModelFactory(contextProvider, wifiManagerProvider, connectivityManagerProvider, securityTestUseCasesProvider);
  }

  public static SecurityViewModel providesGetSecurityTestViewModel(Application context,
      WifiManager wifiManager, ConnectivityManager connectivityManager,
      SecurityTestUseCases securityTestUseCases) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException, so callers
    // of get can rely on a non-null view model.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetSecurityTestViewModel(context, wifiManager, connectivityManager, securityTestUseCases));
  }
}
