/*
 * Fills the dependency fields of an existing PastActivity for Dagger: a navigator and a layout
 * inflater that the base activity receives, then the activity's own past presenter. The three
 * providers are stored once, through the constructor or create. Every injectMembers call asks each
 * provider again, in a fixed order. Whether that gives a fresh object or a shared one depends on
 * the provider, not on this class.
 */
package com.melvora.mariner.activity.past;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PastActivity_MembersInjector implements MembersInjector<PastActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<PastPresenter> pastPresenterProvider;

  public PastActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<PastPresenter> pastPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.pastPresenterProvider = pastPresenterProvider;
  }

  public static MembersInjector<PastActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<PastPresenter> pastPresenterProvider) {
    return new PastActivity_MembersInjector(
        navigatorProvider, inflaterProvider, pastPresenterProvider);
  }

  @Override
  public void injectMembers(PastActivity instance) {
    // The base activity's dependencies go through BaseActivity_MembersInjector and are set before
    // the subclass's presenter field.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectPastPresenter(instance, pastPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.past.PastActivity.pastPresenter")
  public static void injectPastPresenter(PastActivity instance, PastPresenter pastPresenter) {
    // This is a plain field write, so pastPresenter can't be private in PastActivity; the
    // annotation names the exact field this method fills.
    instance.pastPresenter = pastPresenter;
  }
}
