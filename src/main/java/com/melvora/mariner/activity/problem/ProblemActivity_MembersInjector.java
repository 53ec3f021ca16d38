/*
 * Fills the injected fields of an existing ProblemActivity from three providers. The navigator and
 * layout inflater are set through the base activity injector, and the presenter is assigned
 * directly to problemPresenter. Dagger gets an instance through create and calls injectMembers on
 * an activity that already exists. Every call asks all three providers again, so sharing follows
 * the providers' scopes.
 */
package com.melvora.mariner.activity.problem;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ProblemActivity_MembersInjector implements MembersInjector<ProblemActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<ProblemPresenter> problemPresenterProvider;

  public ProblemActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ProblemPresenter> problemPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.problemPresenterProvider = problemPresenterProvider;
  }

  public static MembersInjector<ProblemActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ProblemPresenter> problemPresenterProvider) {
    return new ProblemActivity_MembersInjector(navigatorProvider, inflaterProvider, problemPresenterProvider);
  }

  @Override
  public void injectMembers(ProblemActivity instance) {
    // Base-class fields are injected first, then the activity's own presenter.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectProblemPresenter(instance, problemPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.problem.ProblemActivity.problemPresenter")
  public static void injectProblemPresenter(ProblemActivity instance,
      ProblemPresenter problemPresenter) {
    // This is a plain assignment, so problemPresenter cannot be private. The annotation ties this
    // method to that field.
    instance.problemPresenter = problemPresenter;
  }
}
