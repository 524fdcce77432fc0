/*
 * Fills ShowPassWordFragment's mContext and mWifiManager fields from two Dagger providers. The
 * constructor, or create, keeps the providers; each injectMembers call then asks each provider for
 * a value and writes it into the fragment, context first and Wi-Fi manager second. The static
 * inject methods each set one field and need no injector instance.
 */
package com.obbetor.wifianalyzer.ui.showPassword;

import android.app.Application;
import android.net.wifi.WifiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link ShowPassWordFragment}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowPassWordFragment_MembersInjector implements MembersInjector<ShowPassWordFragment> {
  // Read once per injectMembers call; whether every call yields the same Application depends on
  // how the provider is bound.
  private final Provider<Application> mContextProvider;

  private final Provider<WifiManager> mWifiManagerProvider;

  public ShowPassWordFragment_MembersInjector(Provider<Application> mContextProvider,
      Provider<WifiManager> mWifiManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mWifiManagerProvider = mWifiManagerProvider;
  }

  public static MembersInjector<ShowPassWordFragment> create(
      Provider<Application> mContextProvider, Provider<WifiManager> mWifiManagerProvider) {
    return new ShowPassWordFragment_MembersInjector(mContextProvider, mWifiManagerProvider);
  }

  @Override
  public void injectMembers(ShowPassWordFragment instance) {
    // Calls get on each provider at injection time rather than at construction, so values are
    // fetched only when a fragment is injected.
    injectMContext(instance, mContextProvider.get());
    injectMWifiManager(instance, mWifiManagerProvider.get());
  }

  // Assigns the field directly, so mContext on the fragment must be visible within this package.
  public static void injectMContext(ShowPassWordFragment instance, Application mContext) {
    instance.mContext = mContext;
  }

  public static void injectMWifiManager(ShowPassWordFragment instance, WifiManager mWifiManager) {
    instance.mWifiManager = mWifiManager;
  }
}
