/*
 * Wraps AppModule's DatabaseHelper method as a Dagger Factory fed by an Application provider. get
 * resolves the provider and delegates to the static method, which component code may also call
 * directly.
 */
package com.obbetor.wifianalyzer.di;

import android.app.Application;

import com.obbetor.wifianalyzer.data.DatabaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds the Room DatabaseHelper from the Application by calling AppModule.
 */
public final class AppModule_ProvidesDatabaseHelperFactory implements Factory<DatabaseHelper> {
  private final Provider<Application> contextProvider;

  public AppModule_ProvidesDatabaseHelperFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseHelper get() {
    // Nothing here caches: each get calls the module again, so any single-instance behavior comes
    // from how the component wraps this factory.
    return providesDatabaseHelper(contextProvider.get());
  }

  public static AppModule_ProvidesDatabaseHelperFactory create(Provider<Application> contextProvider) {
    return new AppModule_ProvidesDatabaseHelperFactory(contextProvider);
  }

  public static DatabaseHelper providesDatabaseHelper(Application context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesDatabaseHelper(context));
  }
}
