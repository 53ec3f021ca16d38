/*
 * Fills a ResumeFragment's navigator field and its own resumePresenter field, taking one value
 * from each provider per injectMembers call. The navigator is declared on the base fragment and
 * set through BaseFragment_MembersInjector. Both providers are held for the injector's lifetime,
 * and create merely forwards them to the constructor.
 */
package com.melvora.mariner.activity.resume;

import com.melvora.mariner.presentation.base_mvp.base.BaseFragment_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResumeFragment_MembersInjector implements MembersInjector<ResumeFragment> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<ResumePresenter> resumePresenterProvider;

  public ResumeFragment_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<ResumePresenter> resumePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resumePresenterProvider = resumePresenterProvider;
  }

  public static MembersInjector<ResumeFragment> create(Provider<Navigator> navigatorProvider,
      Provider<ResumePresenter> resumePresenterProvider) {
    return new ResumeFragment_MembersInjector(navigatorProvider, resumePresenterProvider);
  }

  @Override
  public void injectMembers(ResumeFragment instance) {
    // Navigator is set first; an exception from its provider stops the call before the presenter
    // is set.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectResumePresenter(instance, resumePresenterProvider.get());
  }

  // Assigns the given presenter with no null check and needs no provider, so callers can set the
  // field directly.
  @InjectedFieldSignature("com.melvora.mariner.activity.resume.ResumeFragment.resumePresenter")
  public static void injectResumePresenter(ResumeFragment instance,
      ResumePresenter resumePresenter) {
    instance.resumePresenter = resumePresenter;
  }
}
