package com.obbetor.wifianalyzer.ui.wifiDetails;

import com.obbetor.wifianalyzer.helpers.MySettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the mSettings field of WifiDetailFragment directly, so the field must stay non-private.
 */
public final class WifiDetailFragment_MembersInjector implements MembersInjector<WifiDetailFragment> {
  private final Provider<MySettings> mSettingsProvider;

  public WifiDetailFragment_MembersInjector(Provider<MySettings> mSettingsProvider) {
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<WifiDetailFragment> create(Provider<MySettings> mSettingsProvider) {
    return new WifiDetailFragment_MembersInjector(mSettingsProvider);
  }

  @Override
  public void injectMembers(WifiDetailFragment instance) {
    injectMSettings(instance, mSettingsProvider.get());
  }

  public static void injectMSettings(WifiDetailFragment instance, MySettings mSettings) {
    instance.mSettings = mSettings;
  }
}
