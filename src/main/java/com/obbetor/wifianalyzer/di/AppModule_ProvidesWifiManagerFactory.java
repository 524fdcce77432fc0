/*
 * Supplies WifiManager to the Dagger graph. get() fetches the Application from its provider and
 * passes it to the static providesWifiManager, which asks AppModule.INSTANCE for the service.
 */
package com.obbetor.wifianalyzer.di;

import android.app.Application;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that gets the WifiManager system service from the Application by calling AppModule.
 */
public final class AppModule_ProvidesWifiManagerFactory implements Factory<WifiManager> {
  private final Provider<Application> contextProvider;

  public AppModule_ProvidesWifiManagerFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiManager get() {
    return providesWifiManager(contextProvider.get());
  }

  public static AppModule_ProvidesWifiManagerFactory create(Provider<Application> contextProvider) {
    return new AppModule_ProvidesWifiManagerFactory(contextProvider);
  }

  public static WifiManager providesWifiManager(Application context) {
    // A system service lookup can return null; checkNotNullFromProvides turns that into an
    // exception at injection time.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesWifiManager(context));
  }
}
