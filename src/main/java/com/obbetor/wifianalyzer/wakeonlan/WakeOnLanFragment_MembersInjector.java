/*
 * Fills a WakeOnLanFragment's db field from a Provider. Each injectMembers call takes a
 * DatabaseHelper from the provider and assigns it through the static injectDb, which can also be
 * called on its own with a ready helper.
 */
package com.obbetor.wifianalyzer.wakeonlan;

import com.obbetor.wifianalyzer.data.DatabaseHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets WakeOnLanFragment's injected field (db) by direct assignment, so it cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WakeOnLanFragment_MembersInjector implements MembersInjector<WakeOnLanFragment> {
  private final Provider<DatabaseHelper> dbProvider;

  public WakeOnLanFragment_MembersInjector(Provider<DatabaseHelper> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<WakeOnLanFragment> create(Provider<DatabaseHelper> dbProvider) {
    return new WakeOnLanFragment_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(WakeOnLanFragment instance) {
    // The provider is asked on every call; whether repeated calls yield the same helper depends on
    // how the provider is scoped.
    injectDb(instance, dbProvider.get());
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.wakeonlan.WakeOnLanFragment.db")
  public static void injectDb(WakeOnLanFragment instance, DatabaseHelper db) {
    instance.db = db;
  }
}
