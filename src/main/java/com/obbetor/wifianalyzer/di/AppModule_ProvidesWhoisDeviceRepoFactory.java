/*
 * Supplies WhoisDeviceRepo to the Dagger graph. get() draws a DatabaseHelper from the provider
 * each time and hands it to the static providesWhoisDeviceRepo, which delegates to
 * AppModule.INSTANCE. create() only wraps the provider, so nothing is resolved until get() runs.
 */
package com.obbetor.wifianalyzer.di;

import com.obbetor.wifianalyzer.Whois.domain.repository.WhoisDeviceRepo;
import com.obbetor.wifianalyzer.data.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a WhoisDeviceRepo over a DatabaseHelper's WhoisDeviceDao by calling AppModule.
 */
public final class AppModule_ProvidesWhoisDeviceRepoFactory implements Factory<WhoisDeviceRepo> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public AppModule_ProvidesWhoisDeviceRepoFactory(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public WhoisDeviceRepo get() {
    return providesWhoisDeviceRepo(databaseHelperProvider.get());
  }

  public static AppModule_ProvidesWhoisDeviceRepoFactory create(Provider<DatabaseHelper> databaseHelperProvider) {
    return new AppModule_ProvidesWhoisDeviceRepoFactory(databaseHelperProvider);
  }

  public static WhoisDeviceRepo providesWhoisDeviceRepo(DatabaseHelper databaseHelper) {
    // A null from AppModule.providesWhoisDeviceRepo makes checkNotNullFromProvides throw here
    // instead of injecting null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesWhoisDeviceRepo(databaseHelper));
  }
}
