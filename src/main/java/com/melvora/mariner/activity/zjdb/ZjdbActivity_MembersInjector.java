/*
 * Fills in a ZjdbActivity after the activity object already exists, using a Navigator, a
 * LayoutInflater and a ZjdbPresenter taken from three providers that are fixed at construction.
 * The navigator and inflater go into fields of the base activity through
 * BaseActivity_MembersInjector. The presenter goes into the activity's own field through
 * injectZjdbPresenter.
 */
package com.melvora.mariner.activity.zjdb;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ZjdbActivity_MembersInjector implements MembersInjector<ZjdbActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<ZjdbPresenter> zjdbPresenterProvider;

  public ZjdbActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ZjdbPresenter> zjdbPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.zjdbPresenterProvider = zjdbPresenterProvider;
  }

  public static MembersInjector<ZjdbActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ZjdbPresenter> zjdbPresenterProvider) {
    return new ZjdbActivity_MembersInjector(navigatorProvider, inflaterProvider, zjdbPresenterProvider);
  }

  /**
   * Each call asks every provider once, in order: base-class fields first, then the presenter.
   * Whether repeated calls get the same objects depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(ZjdbActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectZjdbPresenter(instance, zjdbPresenterProvider.get());
  }

  /**
   * The field is written directly, so ZjdbActivity.zjdbPresenter must stay reachable from this
   * package. The annotation records which field this method sets.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.zjdb.ZjdbActivity.zjdbPresenter")
  public static void injectZjdbPresenter(ZjdbActivity instance, ZjdbPresenter zjdbPresenter) {
    instance.zjdbPresenter = zjdbPresenter;
  }
}
