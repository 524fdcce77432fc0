package com.obbetor.wifianalyzer.wakeonlan;

import com.obbetor.wifianalyzer.data.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the database field; the field must stay non-private.
 */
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
    injectDb(instance, dbProvider.get());
  }

  public static void injectDb(WakeOnLanFragment instance, DatabaseHelper db) {
    instance.db = db;
  }
}
