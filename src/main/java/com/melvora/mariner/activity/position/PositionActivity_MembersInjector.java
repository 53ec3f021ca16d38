/*
 * Fills the injectable fields of a PositionActivity that already exists from three providers,
 * through Dagger's MembersInjector contract. injectMembers takes a Navigator and a LayoutInflater
 * and passes them to BaseActivity_MembersInjector, then takes a PositionPresenter and assigns it
 * with the static helper below.
 */
package com.melvora.mariner.activity.position;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PositionActivity_MembersInjector implements MembersInjector<PositionActivity> {
  /**
   * Each provider is read once per injectMembers call; whether the same object comes back each
   * time depends on the provider's binding.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<PositionPresenter> positionPresenterProvider;

  public PositionActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<PositionPresenter> positionPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.positionPresenterProvider = positionPresenterProvider;
  }

  public static MembersInjector<PositionActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<PositionPresenter> positionPresenterProvider) {
    return new PositionActivity_MembersInjector(navigatorProvider, inflaterProvider, positionPresenterProvider);
  }

  @Override
  public void injectMembers(PositionActivity instance) {
    // Base members are set before positionPresenter, so if a provider's get() throws, the fields
    // after it are never assigned.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectPositionPresenter(instance, positionPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.position.PositionActivity.positionPresenter")
  public static void injectPositionPresenter(PositionActivity instance,
      PositionPresenter positionPresenter) {
    instance.positionPresenter = positionPresenter;
  }
}
