/*
 * Turns AppModule's ConnectivityManager method into a Dagger Factory. create wraps an Application
 * provider, and each get resolves that provider and passes the Application to the static method,
 * which calls the module and rejects a null result.
 */
package com.obbetor.wifianalyzer.di;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that gets the ConnectivityManager system service from the Application by calling
 * AppModule.
 */
public final class AppModule_ProvidesConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final Provider<Application> contextProvider;

  public AppModule_ProvidesConnectivityManagerFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return providesConnectivityManager(contextProvider.get());
  }

  public static AppModule_ProvidesConnectivityManagerFactory create(Provider<Application> contextProvider) {
    return new AppModule_ProvidesConnectivityManagerFactory(contextProvider);
  }

  public static ConnectivityManager providesConnectivityManager(Application context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesConnectivityManager(context));
  }
}
