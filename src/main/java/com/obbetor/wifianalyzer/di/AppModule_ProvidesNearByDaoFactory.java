/*
 * Hands out the NearByDao for Dagger by resolving a DatabaseHelper through its provider and asking
 * AppModule to take the DAO from it.
 */
package com.obbetor.wifianalyzer.di;

import com.obbetor.wifianalyzer.data.DatabaseHelper;
import com.obbetor.wifianalyzer.data.NearByDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that takes the NearByDao from a DatabaseHelper by calling AppModule.
 */
public final class AppModule_ProvidesNearByDaoFactory implements Factory<NearByDao> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public AppModule_ProvidesNearByDaoFactory(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public NearByDao get() {
    // The DatabaseHelper is requested on each call, so the DAO comes from whatever helper the
    // provider currently supplies.
    return providesNearByDao(databaseHelperProvider.get());
  }

  public static AppModule_ProvidesNearByDaoFactory create(Provider<DatabaseHelper> databaseHelperProvider) {
    return new AppModule_ProvidesNearByDaoFactory(databaseHelperProvider);
  }

  public static NearByDao providesNearByDao(DatabaseHelper databaseHelper) {
    // A null DAO from the module raises NullPointerException here rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesNearByDao(databaseHelper));
  }
}
