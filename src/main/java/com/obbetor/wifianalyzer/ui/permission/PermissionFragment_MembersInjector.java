/*
 * Supplies a MySettings to PermissionFragment. On each call, injectMembers takes one value from
 * the provider and passes it to injectMSettings, which assigns it straight to the fragment's
 * mSettings field. Whether repeated calls share one MySettings depends on how the provider is
 * bound.
 */
package com.obbetor.wifianalyzer.ui.permission;

import com.obbetor.wifianalyzer.helpers.MySettings;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PermissionFragment_MembersInjector implements MembersInjector<PermissionFragment> {
  private final Provider<MySettings> mSettingsProvider;

  public PermissionFragment_MembersInjector(Provider<MySettings> mSettingsProvider) {
    this.mSettingsProvider = mSettingsProvider;
  }

  public static MembersInjector<PermissionFragment> create(
      Provider<MySettings> mSettingsProvider) {
    return new PermissionFragment_MembersInjector(mSettingsProvider);
  }

  @Override
  public void injectMembers(PermissionFragment instance) {
    injectMSettings(instance, mSettingsProvider.get());
  }

  public static void injectMSettings(PermissionFragment instance, MySettings mSettings) {
    instance.mSettings = mSettings;
  }
}
