/*
 * Provides SpeedTestRepoImp to the dependency graph from an Application, a WifiManager and a
 * ConnectivityManager. Each call to get reads the three providers in that order and forwards the
 * values to AppModule.INSTANCE.providesGetSpeedTestRepositoryImp. The static helper rejects a null
 * result. create and the constructor take the providers in the same order.
 */
package com.obbetor.wifianalyzer.di;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.obbetor.wifianalyzer.speedtest.data.repo.SpeedTestRepoImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesGetSpeedTestRepositoryImpFactory implements Factory<SpeedTestRepoImp> {
  /**
   * The providers are held for the factory's lifetime and queried lazily, only when get is called.
   */
  private final Provider<Application> contextProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public AppModule_ProvidesGetSpeedTestRepositoryImpFactory(Provider<Application> contextProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.contextProvider = contextProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public SpeedTestRepoImp get() {
    // No caching happens here, so repeated get calls reach the module each time with fresh
    // provider values.
    return providesGetSpeedTestRepositoryImp(contextProvider.get(), wifiManagerProvider.get(), connectivityManagerProvider.get());
  }

  public static AppModule_ProvidesGetSpeedTestRepositoryImpFactory create(
      Provider<Application> contextProvider, Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new AppModule_ProvidesGetSpeedTestRepositoryImpFactory(contextProvider, wifiManagerProvider, connectivityManagerProvider);
  }

  public static SpeedTestRepoImp providesGetSpeedTestRepositoryImp(Application context,
      WifiManager wifiManager, ConnectivityManager connectivityManager) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than let null reach the injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetSpeedTestRepositoryImp(context, wifiManager, connectivityManager));
  }
}
