/*
 * Fills the injectable fields of an existing BarInfoActivity. injectMembers takes one object from
 * each of its three providers. It writes the navigator and the inflater through the BaseActivity
 * injector's static helpers, then writes the presenter through this class's own static setter.
 * create is the static way to build the injector from those providers.
 */
package com.melvora.mariner.activity.bar_info;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Only the three providers are stored here, and no injected object is cached, so every
 * injectMembers call asks the providers again.
 */
@DaggerGenerated
public final class BarInfoActivity_MembersInjector implements MembersInjector<BarInfoActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<BarInfoPresenter> barInfoPresenterProvider;

  public BarInfoActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<BarInfoPresenter> barInfoPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.barInfoPresenterProvider = barInfoPresenterProvider;
  }

  public static MembersInjector<BarInfoActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<BarInfoPresenter> barInfoPresenterProvider) {
    return new BarInfoActivity_MembersInjector(navigatorProvider, inflaterProvider, barInfoPresenterProvider);
  }

  /**
   * The base activity's fields are set first and the subclass field last. Each provider's get() is
   * called exactly once per call.
   */
  @Override
  public void injectMembers(BarInfoActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectBarInfoPresenter(instance, barInfoPresenterProvider.get());
  }

  /**
   * The field is assigned directly rather than through a setter, so
   * BarInfoActivity.barInfoPresenter cannot be private. The method is static so the write can be
   * made without an injector instance.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.bar_info.BarInfoActivity.barInfoPresenter")
  public static void injectBarInfoPresenter(BarInfoActivity instance,
      BarInfoPresenter barInfoPresenter) {
    instance.barInfoPresenter = barInfoPresenter;
  }
}
