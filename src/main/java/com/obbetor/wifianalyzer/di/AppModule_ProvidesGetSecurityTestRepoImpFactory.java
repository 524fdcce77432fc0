/*
 * Builds a SecurityTestRepoImp for dependency injection from three inputs: the Application, a
 * WifiManager and a ConnectivityManager. get resolves each provider in that order and hands the
 * values to the module method through the static provides helper, which rejects a null result.
 * create is a static shortcut for the constructor.
 */
package com.obbetor.wifianalyzer.di;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.obbetor.wifianalyzer.securitytest.data.repo.SecurityTestRepoImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesGetSecurityTestRepoImpFactory implements Factory<SecurityTestRepoImp> {
  /**
   * The three providers are fixed at construction and read on every get. They are not null-checked
   * here, so a null provider fails only when get runs.
   */
  private final Provider<Application> contextProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public AppModule_ProvidesGetSecurityTestRepoImpFactory(Provider<Application> contextProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.contextProvider = contextProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public SecurityTestRepoImp get() {
    // Nothing is stored between calls, so each get asks all three providers again and calls the
    // module again.
    return providesGetSecurityTestRepoImp(contextProvider.get(), wifiManagerProvider.get(), connectivityManagerProvider.get());
  }

  public static AppModule_ProvidesGetSecurityTestRepoImpFactory create(
      Provider<Application> contextProvider, Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new AppModule_ProvidesGetSecurityTestRepoImpFactory(contextProvider, wifiManagerProvider, connectivityManagerProvider);
  }

  public static SecurityTestRepoImp providesGetSecurityTestRepoImp(Application context,
      WifiManager wifiManager, ConnectivityManager connectivityManager) {
    // A null return from the module becomes a NullPointerException from checkNotNullFromProvides,
    // instead of a null dependency.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetSecurityTestRepoImp(context, wifiManager, connectivityManager));
  }
}
