/*
 * Fills the single injected field of a FreeWifiFragment: injectMembers takes the Application from
 * the provider held since construction and passes it to the static setter.
 */
package com.obbetor.wifianalyzer.ui.main.wifilists;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets FreeWifiFragment's injected field (mContext) by direct assignment, so it cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FreeWifiFragment_MembersInjector implements MembersInjector<FreeWifiFragment> {
  // Stored unread; get() runs once per injectMembers call.
  private final Provider<Application> mContextProvider;

  public FreeWifiFragment_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  // Same as the constructor, but typed as the MembersInjector interface.
  public static MembersInjector<FreeWifiFragment> create(Provider<Application> mContextProvider) {
    return new FreeWifiFragment_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(FreeWifiFragment instance) {
    injectMContext(instance, mContextProvider.get());
  }

  // Public and static so the field can be assigned without an injector instance; the annotation
  // names the field it writes.
  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.main.wifilists.FreeWifiFragment.mContext")
  public static void injectMContext(FreeWifiFragment instance, Application mContext) {
    instance.mContext = mContext;
  }
}
