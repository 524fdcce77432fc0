/*
 * Fills a MainFragment with five dependencies: the application context, a WifiManager, a
 * BillingUtilsIAP helper, a ConnectivityManager and the settings helper. Each has its own
 * provider, captured in the constructor or through create. injectMembers reads every provider once
 * and passes the value to a static setter. That setter writes straight into the fragment's field,
 * so these fields need package-level access in MainFragment.
 */
package com.obbetor.wifianalyzer.ui.main;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.obbetor.wifianalyzer.helpers.MySettings;
import com.obbetor.wifianalyzer.ui.premium.BillingUtilsIAP;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<Application> mContextProvider;

  private final Provider<WifiManager> mWifiManagerProvider;

  /**
   * Unlike the other provider fields, this one has no m prefix, which matches the billingUtilsIAP
   * field it fills.
   */
  private final Provider<BillingUtilsIAP> billingUtilsIAPProvider;

  private final Provider<ConnectivityManager> mConnectivityManagerProvider;

  private final Provider<MySettings> mSettingsProvider;

  public MainFragment_MembersInjector(Provider<Application> mContextProvider,
      Provider<WifiManager> mWifiManagerProvider,
      Provider<BillingUtilsIAP> billingUtilsIAPProvider,
      Provider<ConnectivityManager> mConnectivityManagerProvider,
      Provider<MySettings> mSettingsProvider) {
    this.mContextProvider = mContextProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
    this.billingUtilsIAPProvider = billingUtilsIAPProvider;
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
    this.mSettingsProvider = mSettingsProvider;
  }

  /**
   * Returns a new injector each time. The parameter order here must match the constructor, since
   * the providers are positional and typed only by their generic argument.
   */
  public static MembersInjector<MainFragment> create(Provider<Application> mContextProvider,
      Provider<WifiManager> mWifiManagerProvider,
      Provider<BillingUtilsIAP> billingUtilsIAPProvider,
      Provider<ConnectivityManager> mConnectivityManagerProvider,
      Provider<MySettings> mSettingsProvider) {
    return new MainFragment_MembersInjector(mContextProvider, mWifiManagerProvider, billingUtilsIAPProvider, mConnectivityManagerProvider, mSettingsProvider);
  }

  /**
   * Reads the providers in the order context, WifiManager, billing helper, ConnectivityManager,
   * settings. If one of them throws, the fields after it stay unset, and a second call reassigns
   * all five.
   */
  @Override
  public void injectMembers(MainFragment instance) {
    injectMContext(instance, mContextProvider.get());
    injectMWifiManager(instance, mWifiManagerProvider.get());
    injectBillingUtilsIAP(instance, billingUtilsIAPProvider.get());
    injectMConnectivityManager(instance, mConnectivityManagerProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
  }

  public static void injectMContext(MainFragment instance, Application mContext) {
    instance.mContext = mContext;
  }

  public static void injectMWifiManager(MainFragment instance, WifiManager mWifiManager) {
    instance.mWifiManager = mWifiManager;
  }

  /**
   * Assigns the billing helper field as given. The setter does not check the value.
   */
  public static void injectBillingUtilsIAP(MainFragment instance,
      BillingUtilsIAP billingUtilsIAP) {
    instance.billingUtilsIAP = billingUtilsIAP;
  }

  public static void injectMConnectivityManager(MainFragment instance,
      ConnectivityManager mConnectivityManager) {
    instance.mConnectivityManager = mConnectivityManager;
  }

  public static void injectMSettings(MainFragment instance, MySettings mSettings) {
    instance.mSettings = mSettings;
  }
}
