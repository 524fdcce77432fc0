/*
 * Sets FeedbackFragment's mContext to the Application that a Provider supplies. create wraps the
 * provider, and each injectMembers call fetches a value and hands it to injectMContext.
 */
package com.obbetor.wifianalyzer.ui.feedback;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets FeedbackFragment's injected field (mContext) by direct assignment, so it cannot be private.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedbackFragment_MembersInjector implements MembersInjector<FeedbackFragment> {
  // Queried once for each injectMembers call.
  private final Provider<Application> mContextProvider;

  public FeedbackFragment_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  // Same effect as the constructor, typed as the MembersInjector interface.
  public static MembersInjector<FeedbackFragment> create(Provider<Application> mContextProvider) {
    return new FeedbackFragment_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(FeedbackFragment instance) {
    // The Application is fetched here, at injection time.
    injectMContext(instance, mContextProvider.get());
  }

  // Annotation naming the qualified field that injectMContext sets.
  @InjectedFieldSignature("com.obbetor.wifianalyzer.ui.feedback.FeedbackFragment.mContext")
  public static void injectMContext(FeedbackFragment instance, Application mContext) {
    // Plain field write, which needs the field visible from this package.
    instance.mContext = mContext;
  }
}
