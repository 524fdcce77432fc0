/*
 * Supplies a WifiListsFragment with its application context, settings helper and WifiManager.
 * Three providers are kept from construction. Each injectMembers call asks every provider for one
 * value and stores it through a static setter that writes the fragment field directly.
 */
package com.obbetor.wifianalyzer.ui.main;

import android.app.Application;
import android.net.wifi.WifiManager;

import com.obbetor.wifianalyzer.helpers.MySettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiListsFragment_MembersInjector implements MembersInjector<WifiListsFragment> {
  private final Provider<Application> mContextProvider;

  private final Provider<MySettings> mSettingsProvider;

  private final Provider<WifiManager> mWifiManagerProvider;

  public WifiListsFragment_MembersInjector(Provider<Application> mContextProvider,
      Provider<MySettings> mSettingsProvider, Provider<WifiManager> mWifiManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
  }

  public static MembersInjector<WifiListsFragment> create(Provider<Application> mContextProvider,
      Provider<MySettings> mSettingsProvider, Provider<WifiManager> mWifiManagerProvider) {
    return new WifiListsFragment_MembersInjector(mContextProvider, mSettingsProvider, mWifiManagerProvider);
  }

  /**
   * Injection runs as context, then settings, then WifiManager. An exception from a provider
   * leaves the later fields untouched.
   */
  @Override
  public void injectMembers(WifiListsFragment instance) {
    injectMContext(instance, mContextProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMWifiManager(instance, mWifiManagerProvider.get());
  }

  public static void injectMContext(WifiListsFragment instance, Application mContext) {
    instance.mContext = mContext;
  }

  public static void injectMSettings(WifiListsFragment instance, MySettings mSettings) {
    instance.mSettings = mSettings;
  }

  /**
   * This is a plain field write, so mWifiManager must be visible to this package.
   */
  public static void injectMWifiManager(WifiListsFragment instance, WifiManager mWifiManager) {
    instance.mWifiManager = mWifiManager;
  }
}
