/*
 * Supplies a HomeFragment with its application context, settings helper, WifiManager and
 * ConnectivityManager. Four providers are captured at construction. injectMembers then pulls one
 * value from each and stores it through a static setter that assigns the fragment field directly.
 * Those fields must therefore be reachable from this package, not private.
 */
package com.obbetor.wifianalyzer.ui.main;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.obbetor.wifianalyzer.helpers.MySettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Application> mContextProvider;

  private final Provider<MySettings> mSettingsProvider;

  private final Provider<WifiManager> mWifiManagerProvider;

  private final Provider<ConnectivityManager> mConnectivityManagerProvider;

  public HomeFragment_MembersInjector(Provider<Application> mContextProvider,
      Provider<MySettings> mSettingsProvider, Provider<WifiManager> mWifiManagerProvider,
      Provider<ConnectivityManager> mConnectivityManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Application> mContextProvider,
      Provider<MySettings> mSettingsProvider, Provider<WifiManager> mWifiManagerProvider,
      Provider<ConnectivityManager> mConnectivityManagerProvider) {
    return new HomeFragment_MembersInjector(mContextProvider, mSettingsProvider, mWifiManagerProvider, mConnectivityManagerProvider);
  }

  /**
   * Each provider is read once per call, in the fixed order context, settings, Wi-Fi manager,
   * connectivity manager. If a provider throws, the remaining fields are left unassigned. Calling
   * this again overwrites all four fields with fresh reads.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
    injectMContext(instance, mContextProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMWifiManager(instance, mWifiManagerProvider.get());
    injectMConnectivityManager(instance, mConnectivityManagerProvider.get());
  }

  /**
   * The static setters can be used apart from injectMembers to set a single field.
   */
  public static void injectMContext(HomeFragment instance, Application mContext) {
    instance.mContext = mContext;
  }

  public static void injectMSettings(HomeFragment instance, MySettings mSettings) {
    instance.mSettings = mSettings;
  }

  public static void injectMWifiManager(HomeFragment instance, WifiManager mWifiManager) {
    instance.mWifiManager = mWifiManager;
  }

  public static void injectMConnectivityManager(HomeFragment instance,
      ConnectivityManager mConnectivityManager) {
    instance.mConnectivityManager = mConnectivityManager;
  }
}
