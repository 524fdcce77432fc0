/*
 * Sets FaqsFragment's mContext to the Application from a Provider. injectMembers takes one value
 * per call and passes it to the static injectMContext, which also serves direct callers.
 */
package com.obbetor.wifianalyzer.ui.faqs;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets FaqsFragment's injected field (mContext) by direct assignment, so it cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FaqsFragment_MembersInjector implements MembersInjector<FaqsFragment> {
  // Asked for a value on every injectMembers call.
  private final Provider<Application> mContextProvider;

  public FaqsFragment_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  // Static factory equal to calling the constructor.
  public static MembersInjector<FaqsFragment> create(Provider<Application> mContextProvider) {
    return new FaqsFragment_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(FaqsFragment instance) {
    // The provider is read at injection time, not at construction.
    injectMContext(instance, mContextProvider.get());
  }

  // The annotation records the qualified name of the field written below.
  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.faqs.FaqsFragment.mContext")
  public static void injectMContext(FaqsFragment instance, Application mContext) {
    // Direct assignment, so mContext must be visible to this package.
    instance.mContext = mContext;
  }
}
