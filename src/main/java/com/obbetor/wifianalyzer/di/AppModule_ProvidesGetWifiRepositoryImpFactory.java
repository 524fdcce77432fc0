/*
 * Creates WifiRepositoryImp for injection. get gathers the Application, WifiManager and
 * ConnectivityManager from their providers and passes them to
 * AppModule.INSTANCE.providesGetWifiRepositoryImp through the static helper. The helper turns a
 * null result into an exception. create builds the factory from the same three providers in the
 * same order.
 */
package com.obbetor.wifianalyzer.di;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.obbetor.wifianalyzer.signalStrength.data.WifiRepositoryImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesGetWifiRepositoryImpFactory implements Factory<WifiRepositoryImp> {
  /**
   * Set once in the constructor and read on every get. A provider that fails or returns null
   * surfaces only when get runs.
   */
  private final Provider<Application> contextProvider;

  private final Provider<WifiManager> wifiManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public AppModule_ProvidesGetWifiRepositoryImpFactory(Provider<Application> contextProvider,
      Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.contextProvider = contextProvider;
    this.wifiManagerProvider = wifiManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public WifiRepositoryImp get() {
    // All three values are fetched per call and not stored, so sharing of the repo is decided by
    // the providers and the module, not here.
    return providesGetWifiRepositoryImp(contextProvider.get(), wifiManagerProvider.get(), connectivityManagerProvider.get());
  }

  public static AppModule_ProvidesGetWifiRepositoryImpFactory create(
      Provider<Application> contextProvider, Provider<WifiManager> wifiManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new AppModule_ProvidesGetWifiRepositoryImpFactory(contextProvider, wifiManagerProvider, connectivityManagerProvider);
  }

  public static WifiRepositoryImp providesGetWifiRepositoryImp(Application context,
      WifiManager wifiManager, ConnectivityManager connectivityManager) {
    // checkNotNullFromProvides throws a NullPointerException on a null module result, so get never
    // hands out null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetWifiRepositoryImp(context, wifiManager, connectivityManager));
  }
}
