/*
 * Fills a WdListActivity's fields for Dagger. injectMembers gets a Navigator, a LayoutInflater and
 * a WdListPresenter from the three providers passed to the constructor. The navigator and inflater
 * are stored through BaseActivity_MembersInjector's static setters, while the presenter uses
 * injectWdListPresenter. A provider is queried once per injection, so sharing between activities
 * is decided by the providers rather than by this class.
 */
package com.melvora.mariner.activity.wd_list;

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
public final class WdListActivity_MembersInjector implements MembersInjector<WdListActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<WdListPresenter> wdListPresenterProvider;

  public WdListActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<WdListPresenter> wdListPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.wdListPresenterProvider = wdListPresenterProvider;
  }

  public static MembersInjector<WdListActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<WdListPresenter> wdListPresenterProvider) {
    return new WdListActivity_MembersInjector(navigatorProvider, inflaterProvider, wdListPresenterProvider);
  }

  // The activity has none of these values until the call completes, so its code must not use them
  // earlier.
  @Override
  public void injectMembers(WdListActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectWdListPresenter(instance, wdListPresenterProvider.get());
  }

  // A static setter that writes wdListPresenter directly, which requires that field to be
  // reachable from this package.
  @InjectedFieldSignature("com.melvora.mariner.activity.wd_list.WdListActivity.wdListPresenter")
  public static void injectWdListPresenter(WdListActivity instance,
      WdListPresenter wdListPresenter) {
    instance.wdListPresenter = wdListPresenter;
  }
}
