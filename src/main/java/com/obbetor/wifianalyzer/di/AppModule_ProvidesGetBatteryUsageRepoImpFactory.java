/*
 * Produces the battery usage repository for Dagger. The Application comes from the stored
 * provider, the module builds the repository, and a null from the module is turned into an
 * exception.
 */
package com.obbetor.wifianalyzer.di;

import android.app.Application;

import com.obbetor.wifianalyzer.ui.batteryusage.data.BatteryUsageRepoImp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that builds a BatteryUsageRepoImp from the Application by calling AppModule.
 */
public final class AppModule_ProvidesGetBatteryUsageRepoImpFactory implements Factory<BatteryUsageRepoImp> {
  private final Provider<Application> contextProvider;

  public AppModule_ProvidesGetBatteryUsageRepoImpFactory(Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BatteryUsageRepoImp get() {
    // Each call resolves the provider and calls the module again; nothing is cached here.
    return providesGetBatteryUsageRepoImp(contextProvider.get());
  }

  public static AppModule_ProvidesGetBatteryUsageRepoImpFactory create(Provider<Application> contextProvider) {
    // A new factory is made per call because each one carries its own provider.
    return new AppModule_ProvidesGetBatteryUsageRepoImpFactory(contextProvider);
  }

  public static BatteryUsageRepoImp providesGetBatteryUsageRepoImp(Application context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesGetBatteryUsageRepoImp(context));
  }
}
