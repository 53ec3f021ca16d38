/*
 * Fills a WanchengActivity's fields for Dagger. injectMembers reads a Navigator, a LayoutInflater
 * and a WanchengPresenter from the three providers stored at construction. The first two are
 * written through BaseActivity_MembersInjector's static setters, and the presenter through this
 * class's own setter. Each provider is asked once per injectMembers call, so whether the activity
 * gets shared or fresh objects depends entirely on how those providers were built.
 */
package com.melvora.mariner.activity.wancheng;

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
public final class WanchengActivity_MembersInjector implements MembersInjector<WanchengActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<WanchengPresenter> wanchengPresenterProvider;

  public WanchengActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<WanchengPresenter> wanchengPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.wanchengPresenterProvider = wanchengPresenterProvider;
  }

  public static MembersInjector<WanchengActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<WanchengPresenter> wanchengPresenterProvider) {
    return new WanchengActivity_MembersInjector(navigatorProvider, inflaterProvider, wanchengPresenterProvider);
  }

  // The navigator and inflater are set before the presenter, and none of the three is available on
  // the activity until this method returns.
  @Override
  public void injectMembers(WanchengActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectWanchengPresenter(instance, wanchengPresenterProvider.get());
  }

  // Static so a component can set this one field without building a whole injector; the direct
  // field write needs wanchengPresenter to be visible from this package.
  @InjectedFieldSignature("com.melvora.mariner.activity.wancheng.WanchengActivity.wanchengPresenter")
  public static void injectWanchengPresenter(WanchengActivity instance,
      WanchengPresenter wanchengPresenter) {
    instance.wanchengPresenter = wanchengPresenter;
  }
}
