/*
 * Fills in a ZjxyActivity after the activity object already exists, using a Navigator, a
 * LayoutInflater and a ZjxyPresenter taken from three providers that are fixed at construction.
 * The navigator and inflater go into fields of the base activity through
 * BaseActivity_MembersInjector. The presenter goes into the activity's own field through
 * injectZjxyPresenter.
 */
package com.melvora.mariner.activity.zjxy;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ZjxyActivity_MembersInjector implements MembersInjector<ZjxyActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<ZjxyPresenter> zjxyPresenterProvider;

  public ZjxyActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ZjxyPresenter> zjxyPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.zjxyPresenterProvider = zjxyPresenterProvider;
  }

  public static MembersInjector<ZjxyActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ZjxyPresenter> zjxyPresenterProvider) {
    return new ZjxyActivity_MembersInjector(navigatorProvider, inflaterProvider, zjxyPresenterProvider);
  }

  /**
   * Each call asks every provider once, in order: base-class fields first, then the presenter.
   * Whether repeated calls get the same objects depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(ZjxyActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectZjxyPresenter(instance, zjxyPresenterProvider.get());
  }

  /**
   * The field is written directly, so ZjxyActivity.zjxyPresenter must stay reachable from this
   * package. The annotation records which field this method sets.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.zjxy.ZjxyActivity.zjxyPresenter")
  public static void injectZjxyPresenter(ZjxyActivity instance, ZjxyPresenter zjxyPresenter) {
    instance.zjxyPresenter = zjxyPresenter;
  }
}
