/*
 * Fills the three injected fields of an AllWifiFragment: injectMembers takes one value from each
 * provider and passes it to the matching static setter. The providers are fixed at construction,
 * directly or through create, and get() is called on them afresh at every injectMembers call, so
 * whether the same objects come back depends on the providers' bindings.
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
 * Sets AllWifiFragment's injected fields (mContext, mSettings, mWifiManager) by direct assignment, so they cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AllWifiFragment_MembersInjector implements MembersInjector<AllWifiFragment> {
  // One provider per injected field, stored unread; nothing is fetched until injectMembers runs.
  private final Provider<Application> mContextProvider;

  private final Provider<MySettings> mSettingsProvider;

  private final Provider<WifiManager> mWifiManagerProvider;

  public AllWifiFragment_MembersInjector(Provider<Application> mContextProvider, Provider<MySettings> mSettingsProvider, Provider<WifiManager> mWifiManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mSettingsProvider = mSettingsProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
  }

  public static MembersInjector<AllWifiFragment> create(Provider<Application> mContextProvider, Provider<MySettings> mSettingsProvider, Provider<WifiManager> mWifiManagerProvider) {
    return new AllWifiFragment_MembersInjector(mContextProvider, mSettingsProvider, mWifiManagerProvider);
  }

  // Fields are set context, settings, then Wi-Fi manager; if a provider throws, the fields after
  // it stay unset.
  @Override
  public void injectMembers(AllWifiFragment instance) {
    injectMContext(instance, mContextProvider.get());
    injectMSettings(instance, mSettingsProvider.get());
    injectMWifiManager(instance, mWifiManagerProvider.get());
  }

  // Public and static so one field can be assigned without an injector instance; the annotation
  // names the field this method writes.
  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.main.wifilists.AllWifiFragment.mContext")
  public static void injectMContext(AllWifiFragment instance, Application mContext) {
    instance.mContext = mContext;
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.main.wifilists.AllWifiFragment.mSettings")
  public static void injectMSettings(AllWifiFragment instance, MySettings mSettings) {
    instance.mSettings = mSettings;
  }

  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.main.wifilists.AllWifiFragment.mWifiManager")
  public static void injectMWifiManager(AllWifiFragment instance, WifiManager mWifiManager) {
    instance.mWifiManager = mWifiManager;
  }
}
