/*
 * Fills the dependency fields of an existing PastInfoActivity for Dagger. The navigator and layout
 * inflater belong to the base activity and are set first, then the activity's own
 * PastInfoPresenter is set. The injector keeps three providers from the constructor or create.
 * Each injectMembers call asks every provider again in that order, so one injector can serve many
 * activity instances.
 */
package com.melvora.mariner.activity.past_info;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PastInfoActivity_MembersInjector implements MembersInjector<PastInfoActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<PastInfoPresenter> pastInfoPresenterProvider;

  public PastInfoActivity_MembersInjector(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<PastInfoPresenter> pastInfoPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.pastInfoPresenterProvider = pastInfoPresenterProvider;
  }

  public static MembersInjector<PastInfoActivity> create(
      Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<PastInfoPresenter> pastInfoPresenterProvider) {
    return new PastInfoActivity_MembersInjector(
        navigatorProvider, inflaterProvider, pastInfoPresenterProvider);
  }

  @Override
  public void injectMembers(PastInfoActivity instance) {
    // Base activity fields are delegated to BaseActivity_MembersInjector, so this class never
    // touches them directly.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    // The subclass field comes last, after both base activity dependencies are in place.
    injectPastInfoPresenter(instance, pastInfoPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.past_info.PastInfoActivity.pastInfoPresenter")
  public static void injectPastInfoPresenter(
      PastInfoActivity instance, PastInfoPresenter pastInfoPresenter) {
    // Assigning the field directly means pastInfoPresenter must be reachable from this package, so
    // it can't be private; the annotation records which field is meant.
    instance.pastInfoPresenter = pastInfoPresenter;
  }
}
