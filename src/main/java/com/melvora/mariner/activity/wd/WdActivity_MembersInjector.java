/*
 * Fills a WdActivity's fields for Dagger. injectMembers takes a Navigator, a LayoutInflater and a
 * WdPresenter from the providers kept since construction. The first two go through
 * BaseActivity_MembersInjector's static setters, and the presenter goes through injectWdPresenter.
 * Because each provider is called once per injection, repeated injections may receive the same or
 * different objects, as the providers decide.
 */
package com.melvora.mariner.activity.wd;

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
public final class WdActivity_MembersInjector implements MembersInjector<WdActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<WdPresenter> wdPresenterProvider;

  public WdActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<WdPresenter> wdPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.wdPresenterProvider = wdPresenterProvider;
  }

  public static MembersInjector<WdActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider, Provider<WdPresenter> wdPresenterProvider) {
    return new WdActivity_MembersInjector(navigatorProvider, inflaterProvider, wdPresenterProvider);
  }

  // Nothing from these three providers is visible on the activity until this method has finished.
  @Override
  public void injectMembers(WdActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectWdPresenter(instance, wdPresenterProvider.get());
  }

  // Writes the field directly, so wdPresenter must be accessible from this package; being static,
  // it can be used without an injector instance.
  @InjectedFieldSignature("com.melvora.mariner.activity.wd.WdActivity.wdPresenter")
  public static void injectWdPresenter(WdActivity instance, WdPresenter wdPresenter) {
    instance.wdPresenter = wdPresenter;
  }
}
