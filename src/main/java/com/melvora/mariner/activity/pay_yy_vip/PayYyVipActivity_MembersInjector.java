/*
 * Fills the injectable fields of a PayYyVipActivity that already exists from three providers,
 * through Dagger's MembersInjector contract. injectMembers takes a Navigator and a LayoutInflater
 * and passes them to BaseActivity_MembersInjector, then takes a PayYyVipPresenter and stores it
 * with the static helper below.
 */
package com.melvora.mariner.activity.pay_yy_vip;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PayYyVipActivity_MembersInjector implements MembersInjector<PayYyVipActivity> {
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<PayYyVipPresenter> payYyVipPresenterProvider;

  public PayYyVipActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<PayYyVipPresenter> payYyVipPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.payYyVipPresenterProvider = payYyVipPresenterProvider;
  }

  public static MembersInjector<PayYyVipActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<PayYyVipPresenter> payYyVipPresenterProvider) {
    return new PayYyVipActivity_MembersInjector(navigatorProvider, inflaterProvider, payYyVipPresenterProvider);
  }

  /**
   * Each get() call happens once per injection, in field order; if one provider throws, the fields
   * after it stay unset.
   */
  @Override
  public void injectMembers(PayYyVipActivity instance) {
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectPayYyVipPresenter(instance, payYyVipPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.pay_yy_vip.PayYyVipActivity.payYyVipPresenter")
  public static void injectPayYyVipPresenter(PayYyVipActivity instance,
      PayYyVipPresenter payYyVipPresenter) {
    // This is a direct field write, so payYyVipPresenter must be reachable from this package; a
    // null argument is stored unchanged.
    instance.payYyVipPresenter = payYyVipPresenter;
  }
}
