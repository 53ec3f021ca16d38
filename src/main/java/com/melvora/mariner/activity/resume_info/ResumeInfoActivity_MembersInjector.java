/*
 * Fills the injectable fields of a ResumeInfoActivity from three providers. The Navigator and
 * LayoutInflater go into base-activity fields through BaseActivity_MembersInjector, and the
 * presenter goes into the activity's own resumeInfoPresenter field. An injector is built with
 * create or the constructor and applied to an existing instance with injectMembers. Every call
 * fetches new values from all three providers, so whether instances are shared depends on those
 * providers.
 */
package com.melvora.mariner.activity.resume_info;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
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
public final class ResumeInfoActivity_MembersInjector implements MembersInjector<ResumeInfoActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<ResumeInfoPresenter> resumeInfoPresenterProvider;

  public ResumeInfoActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ResumeInfoPresenter> resumeInfoPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.resumeInfoPresenterProvider = resumeInfoPresenterProvider;
  }

  public static MembersInjector<ResumeInfoActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ResumeInfoPresenter> resumeInfoPresenterProvider) {
    return new ResumeInfoActivity_MembersInjector(navigatorProvider, inflaterProvider, resumeInfoPresenterProvider);
  }

  @Override
  public void injectMembers(ResumeInfoActivity instance) {
    // Base-class fields are set before the subclass presenter; a throwing provider leaves every
    // later field at its previous value.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectResumeInfoPresenter(instance, resumeInfoPresenterProvider.get());
  }

  // Static setter for a presenter the caller already holds; it writes the field as given, so
  // passing null clears it.
  @InjectedFieldSignature("com.melvora.mariner.activity.resume_info.ResumeInfoActivity.resumeInfoPresenter")
  public static void injectResumeInfoPresenter(ResumeInfoActivity instance,
      ResumeInfoPresenter resumeInfoPresenter) {
    instance.resumeInfoPresenter = resumeInfoPresenter;
  }
}
