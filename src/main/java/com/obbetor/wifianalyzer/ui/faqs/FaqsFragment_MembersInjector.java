package com.obbetor.wifianalyzer.ui.faqs;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaqsFragment_MembersInjector implements MembersInjector<FaqsFragment> {
  private final Provider<Application> mContextProvider;

  public FaqsFragment_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<FaqsFragment> create(Provider<Application> mContextProvider) {
    return new FaqsFragment_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(FaqsFragment instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(FaqsFragment instance, Application mContext) {
    instance.mContext = mContext;
  }
}
