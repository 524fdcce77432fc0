/*
 * Sets the three dependency fields of a WifiWithIn10KmFragment from providers held by the
 * injector. Build it with create or the constructor, then call injectMembers for each fragment to
 * be filled. Each injectMembers call fetches a fresh value from every provider, so any sharing
 * between fragments comes from the providers' own scoping. The static inject methods write one
 * field each and can be used on their own.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists;

import android.app.Application;
import android.net.wifi.WifiManager;

import com.obbetor.wifianalyzer.helpers.MySettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets WifiWithIn10KmFragment's injected fields (mContext, mSettings, mWifiManager) by direct assignment, so they cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WifiWithIn10KmFragment_MembersInjector implements MembersInjector<WifiWithIn10KmFragment> {
  // get is called each time injectMembers runs, not when the injector is built.
  private final Provider<Application> mContextProvider;

  private final Provider<MySettings> mSettingsProvider;

  private final Provider<WifiManager> mWifiManagerProvider;

  // Keeps the providers only; nothing is fetched from them here.
  public WifiWithIn10KmFragment_MembersInjector(Provider<Application> mContextProvider, Provider<MySettings> mSettingsProvider, Provider<WifiManager> mWifiManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
  }

  public static MembersInjector<WifiWithIn10KmFragment> create(Provider<Application> mContextProvider, Provider<MySettings> mSettingsProvider, Provider<WifiManager> mWifiManagerProvider) {
    return new WifiWithIn10KmFragment_MembersInjector(mContextProvider, mSettingsProvider, mWifiManagerProvider);
  }

  @Override
  public void injectMembers(WifiWithIn10KmFragment instance) {
    // Order is context, settings, Wi-Fi manager; an exception from one provider leaves the later
    // fields of that fragment unassigned.
    injectMContext(instance, mContextProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMWifiManager(instance, mWifiManagerProvider.get());
  }

  // Static, so one field can be written without an injector; the given value, null included, is
  // assigned unchecked.
  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.main.wifilists.WifiWithIn10KmFragment.mContext")
  public static void injectMContext(WifiWithIn10KmFragment instance, Application mContext) {
    instance.mContext = mContext;
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.main.wifilists.WifiWithIn10KmFragment.mSettings")
  public static void injectMSettings(WifiWithIn10KmFragment instance, MySettings mSettings) {
    instance.mSettings = mSettings;
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.main.wifilists.WifiWithIn10KmFragment.mWifiManager")
  public static void injectMWifiManager(WifiWithIn10KmFragment instance, WifiManager mWifiManager) {
    instance.mWifiManager = mWifiManager;
  }
}
