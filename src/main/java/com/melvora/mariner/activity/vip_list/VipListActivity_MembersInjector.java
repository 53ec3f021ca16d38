/*
 * Injects the fields of an already created VipListActivity from three stored providers. The
 * Navigator and LayoutInflater are written through BaseActivity_MembersInjector's static helpers.
 * The VipListPresenter is written through injectVipListPresenter, which, being public and static,
 * can also be used alone to set just that field.
 */
package com.melvora.mariner.activity.vip_list;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class VipListActivity_MembersInjector implements MembersInjector<VipListActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<VipListPresenter> vipListPresenterProvider;

  public VipListActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<VipListPresenter> vipListPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.vipListPresenterProvider = vipListPresenterProvider;
  }

  public static MembersInjector<VipListActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<VipListPresenter> vipListPresenterProvider) {
    return new VipListActivity_MembersInjector(navigatorProvider, inflaterProvider, vipListPresenterProvider);
  }

  /**
   * Base-activity fields are injected before the presenter. Each provider is asked for one value
   * per call, so fresh or shared objects depend on its binding.
   */
  @Override
  public void injectMembers(VipListActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectVipListPresenter(instance, vipListPresenterProvider.get());
  }

  /**
   * Writes the field directly, so vipListPresenter in VipListActivity must not be private.
   */
  @InjectedFieldSignature("com.melvora.mariner.activity.vip_list.VipListActivity.vipListPresenter")
  public static void injectVipListPresenter(VipListActivity instance,
      VipListPresenter vipListPresenter) {
    instance.vipListPresenter = vipListPresenter;
  }
}
