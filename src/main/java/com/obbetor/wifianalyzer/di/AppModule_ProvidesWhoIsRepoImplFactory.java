/*
 * Supplies WhoisRepoImpl to the Dagger graph. get() takes a DatabaseHelper from its provider and
 * passes it to the static providesWhoIsRepoImpl, which calls AppModule.INSTANCE. Nothing is cached
 * here, so every get() asks the module again.
 */
package com.obbetor.wifianalyzer.di;

import com.obbetor.wifianalyzer.Whois.data.repository.WhoisRepoImpl;
import com.obbetor.wifianalyzer.data.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a WhoisRepoImpl from a DatabaseHelper by calling AppModule.
 */
public final class AppModule_ProvidesWhoIsRepoImplFactory implements Factory<WhoisRepoImpl> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public AppModule_ProvidesWhoIsRepoImplFactory(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public WhoisRepoImpl get() {
    return providesWhoIsRepoImpl(databaseHelperProvider.get());
  }

  public static AppModule_ProvidesWhoIsRepoImplFactory create(Provider<DatabaseHelper> databaseHelperProvider) {
    return new AppModule_ProvidesWhoIsRepoImplFactory(databaseHelperProvider);
  }

  public static WhoisRepoImpl providesWhoIsRepoImpl(DatabaseHelper databaseHelper) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesWhoIsRepoImpl(databaseHelper));
  }
}
