/*
 * Fills the injected fields of an existing PracticeActivity from three providers. The navigator
 * and layout inflater go through the base activity injector, and the presenter is written straight
 * into practicePresenter. Dagger obtains an instance through create and calls injectMembers once
 * the activity exists. Each call pulls new values from every provider, so sharing depends on the
 * providers' scopes.
 */
package com.melvora.mariner.activity.practice;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PracticeActivity_MembersInjector implements MembersInjector<PracticeActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<PracticePresenter> practicePresenterProvider;

  public PracticeActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<PracticePresenter> practicePresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.practicePresenterProvider = practicePresenterProvider;
  }

  public static MembersInjector<PracticeActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<PracticePresenter> practicePresenterProvider) {
    return new PracticeActivity_MembersInjector(navigatorProvider, inflaterProvider, practicePresenterProvider);
  }

  @Override
  public void injectMembers(PracticeActivity instance) {
    // The two base-class fields are set before the activity's own presenter field.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectPracticePresenter(instance, practicePresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.practice.PracticeActivity.practicePresenter")
  public static void injectPracticePresenter(PracticeActivity instance,
      PracticePresenter practicePresenter) {
    // This is a direct field write, so practicePresenter cannot be private. The annotation records
    // which field this method targets.
    instance.practicePresenter = practicePresenter;
  }
}
