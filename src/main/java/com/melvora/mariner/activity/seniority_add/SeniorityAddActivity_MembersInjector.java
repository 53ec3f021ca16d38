/*
 * Completes a SeniorityAddActivity after construction by storing three provided values in its
 * fields. The providers are held from create or the constructor and are consulted only when
 * injectMembers runs. The navigator and the layout inflater are written by the base-activity
 * injector's helpers, and the add-screen presenter is written by this class's own static helper.
 * Because every call reads each provider again, the presenter binding alone decides whether
 * instances are shared across activities.
 */
package com.melvora.mariner.activity.seniority_add;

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
public final class SeniorityAddActivity_MembersInjector implements MembersInjector<SeniorityAddActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<SeniorityAddPresenter> seniorityAddPresenterProvider;

  public SeniorityAddActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<SeniorityAddPresenter> seniorityAddPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.seniorityAddPresenterProvider = seniorityAddPresenterProvider;
  }

  // Only stores the three providers; no provider is read until injectMembers is called.
  public static MembersInjector<SeniorityAddActivity> create(
      Provider<Navigator> navigatorProvider, Provider<LayoutInflater> inflaterProvider,
      Provider<SeniorityAddPresenter> seniorityAddPresenterProvider) {
    return new SeniorityAddActivity_MembersInjector(navigatorProvider, inflaterProvider, seniorityAddPresenterProvider);
  }

  @Override
  public void injectMembers(SeniorityAddActivity instance) {
    // The base-activity fields come first and the presenter field last.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectSeniorityAddPresenter(instance, seniorityAddPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.seniority_add.SeniorityAddActivity.seniorityAddPresenter")
  public static void injectSeniorityAddPresenter(SeniorityAddActivity instance,
      SeniorityAddPresenter seniorityAddPresenter) {
    // A direct assignment from this injector, so the target field must stay visible to classes in
    // this package.
    instance.seniorityAddPresenter = seniorityAddPresenter;
  }
}
