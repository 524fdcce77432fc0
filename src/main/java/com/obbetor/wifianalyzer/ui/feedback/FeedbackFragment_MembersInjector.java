package com.obbetor.wifianalyzer.ui.feedback;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  private final Provider<Application> mContextProvider;

  public FeedbackFragment_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<FeedbackFragment> create(Provider<Application> mContextProvider) {
    return new FeedbackFragment_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    injectMContext(instance, mContextProvider.get());
  }

  public static void injectMContext(FeedbackFragment instance, Application mContext) {
    instance.mContext = mContext;
  }
}
