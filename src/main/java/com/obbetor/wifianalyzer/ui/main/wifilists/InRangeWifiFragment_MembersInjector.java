/*
 * Fills an InRangeWifiFragment's three dependency fields from the providers passed in at
 * construction. A caller gets an injector from create or the constructor, then calls injectMembers
 * on each fragment instance. Every injectMembers call asks each provider for a value afresh, so
 * whether fragments share one object depends on how the providers are scoped. The static inject
 * methods can also set a single field without an injector instance.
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
 * Sets InRangeWifiFragment's injected fields (mContext, mSettings, mWifiManager) by direct assignment, so they cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InRangeWifiFragment_MembersInjector implements MembersInjector<InRangeWifiFragment> {
  // Not read at construction; get is called once for every injectMembers call.
  private final Provider<Application> mContextProvider;

  private final Provider<MySettings> mSettingsProvider;

  private final Provider<WifiManager> mWifiManagerProvider;

  // Only stores the providers; no dependency is fetched until injectMembers runs.
  public InRangeWifiFragment_MembersInjector(Provider<Application> mContextProvider, Provider<MySettings> mSettingsProvider, Provider<WifiManager> mWifiManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
  }

  public static MembersInjector<InRangeWifiFragment> create(Provider<Application> mContextProvider, Provider<MySettings> mSettingsProvider, Provider<WifiManager> mWifiManagerProvider) {
    return new InRangeWifiFragment_MembersInjector(mContextProvider, mSettingsProvider, mWifiManagerProvider);
  }

  @Override
  public void injectMembers(InRangeWifiFragment instance) {
    // Fields are set in the order context, settings, Wi-Fi manager; if one provider throws, the
    // fields after it stay unset on that fragment.
    injectMContext(instance, mContextProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMWifiManager(instance, mWifiManagerProvider.get());
  }

  // Static, so the field can be written without an injector object; the value is assigned as is,
  // with no null check.
  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.main.wifilists.InRangeWifiFragment.mContext")
  public static void injectMContext(InRangeWifiFragment instance, Application mContext) {
    instance.mContext = mContext;
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.main.wifilists.InRangeWifiFragment.mSettings")
  public static void injectMSettings(InRangeWifiFragment instance, MySettings mSettings) {
    instance.mSettings = mSettings;
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.main.wifilists.InRangeWifiFragment.mWifiManager")
  public static void injectMWifiManager(InRangeWifiFragment instance, WifiManager mWifiManager) {
    instance.mWifiManager = mWifiManager;
  }
}
