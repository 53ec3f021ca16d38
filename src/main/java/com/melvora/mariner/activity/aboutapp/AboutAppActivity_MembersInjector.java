/*
 * Fills the injectable fields of an AboutAppActivity that the platform created rather than Dagger.
 * injectMembers takes a Navigator, a LayoutInflater and an AboutAppPresenter from the providers
 * stored at construction and writes each one into the instance. The first two are fields of the
 * base activity, so they go through BaseActivity_MembersInjector; the presenter goes through
 * injectAboutAppPresenter.
 */
package com.melvora.mariner.activity.aboutapp;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class AboutAppActivity_MembersInjector implements MembersInjector<AboutAppActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<AboutAppPresenter> aboutAppPresenterProvider;

  public AboutAppActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<AboutAppPresenter> aboutAppPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.aboutAppPresenterProvider = aboutAppPresenterProvider;
  }

  public static MembersInjector<AboutAppActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<AboutAppPresenter> aboutAppPresenterProvider) {
    return new AboutAppActivity_MembersInjector(navigatorProvider, inflaterProvider, aboutAppPresenterProvider);
  }

  /**
   * Base-class fields are set before the subclass field. Each provider is asked again on every
   * call, so injecting twice can hand out fresh objects unless the providers are scoped.
   */
  @Override
  public void injectMembers(AboutAppActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectAboutAppPresenter(instance, aboutAppPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.aboutapp.AboutAppActivity.aboutAppPresenter")
  public static void injectAboutAppPresenter(AboutAppActivity instance,
      AboutAppPresenter aboutAppPresenter) {
    instance.aboutAppPresenter = aboutAppPresenter;
  }
}
