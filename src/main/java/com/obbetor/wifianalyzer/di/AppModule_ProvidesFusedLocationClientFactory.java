/*
 * Adapts AppModule's location client method to Dagger's Factory interface, deferring the
 * Application lookup to a provider until get is called.
 */
package com.obbetor.wifianalyzer.di;

import android.app.Application;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that gets a FusedLocationProviderClient for the Application by calling AppModule.
 */
public final class AppModule_ProvidesFusedLocationClientFactory implements Factory<FusedLocationProviderClient> {
  /**
   * Read on every get, so the Application is obtained at request time rather than when the factory
   * is created.
   */
  private final Provider<Application> contextProvider;

  public AppModule_ProvidesFusedLocationClientFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return providesFusedLocationClient(contextProvider.get());
  }

  public static AppModule_ProvidesFusedLocationClientFactory create(Provider<Application> contextProvider) {
    return new AppModule_ProvidesFusedLocationClientFactory(contextProvider);
  }

  public static FusedLocationProviderClient providesFusedLocationClient(Application context) {
    // Throws NullPointerException instead of returning null if the module returns no client.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesFusedLocationClient(context));
  }
}
