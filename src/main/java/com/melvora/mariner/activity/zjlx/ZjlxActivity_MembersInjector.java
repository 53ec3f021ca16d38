/*
 * Fills in a ZjlxActivity after the activity object already exists, using a Navigator, a
 * LayoutInflater and a ZjlxPresenter taken from three providers that are fixed at construction.
 * The navigator and inflater go into fields of the base activity through
 * BaseActivity_MembersInjector. The presenter goes into the activity's own field through
 * injectZjlxPresenter.
 */
package com.melvora.mariner.activity.zjlx;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ZjlxActivity_MembersInjector implements MembersInjector<ZjlxActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<ZjlxPresenter> zjlxPresenterProvider;

  public ZjlxActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ZjlxPresenter> zjlxPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.zjlxPresenterProvider = zjlxPresenterProvider;
  }

  public static MembersInjector<ZjlxActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<ZjlxPresenter> zjlxPresenterProvider) {
    return new ZjlxActivity_MembersInjector(navigatorProvider, inflaterProvider, zjlxPresenterProvider);
  }

  /**
   * Each call asks every provider once, in order: base-class fields first, then the presenter.
   * Whether repeated calls get the same objects depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(ZjlxActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectZjlxPresenter(instance, zjlxPresenterProvider.get());
  }

  /**
   * The field is written directly, so ZjlxActivity.zjlxPresenter must stay reachable from this
   * package. The annotation records which field this method sets.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.zjlx.ZjlxActivity.zjlxPresenter")
  public static void injectZjlxPresenter(ZjlxActivity instance, ZjlxPresenter zjlxPresenter) {
    instance.zjlxPresenter = zjlxPresenter;
  }
}
