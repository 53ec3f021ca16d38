/*
 * Fills the injectable fields of a PayQzVipActivity that already exists from three providers,
 * through Dagger's MembersInjector contract. injectMembers takes a Navigator and a LayoutInflater
 * from their providers and passes them to BaseActivity_MembersInjector, then takes a
 * PayQzVipPresenter and assigns it with the static helper below.
 */
package com.melvora.mariner.activity.pay_qz_vip;

import android.view.LayoutInflater;

import com.melvora.mariner.presentation.base_mvp.base.BaseActivity_MembersInjector;
import com.melvora.mariner.presentation.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PayQzVipActivity_MembersInjector implements MembersInjector<PayQzVipActivity> {
  /**
   * injectMembers asks each provider once per call; whether repeated calls get a shared instance
   * depends on how the provider is bound.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<LayoutInflater> inflaterProvider;

  private final Provider<PayQzVipPresenter> payQzVipPresenterProvider;

  public PayQzVipActivity_MembersInjector(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<PayQzVipPresenter> payQzVipPresenterProvider) {
    this.navigatorProvider = navigatorProvider;
    this.inflaterProvider = inflaterProvider;
    this.payQzVipPresenterProvider = payQzVipPresenterProvider;
  }

  public static MembersInjector<PayQzVipActivity> create(Provider<Navigator> navigatorProvider,
      Provider<LayoutInflater> inflaterProvider,
      Provider<PayQzVipPresenter> payQzVipPresenterProvider) {
    return new PayQzVipActivity_MembersInjector(navigatorProvider, inflaterProvider, payQzVipPresenterProvider);
  }

  @Override
  public void injectMembers(PayQzVipActivity instance) {
    // The navigator and inflater are set before the presenter, and each get() runs in that order,
    // so a provider that throws leaves every later field unset.
    BaseActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseActivity_MembersInjector.injectInflater(instance, inflaterProvider.get());
    injectPayQzVipPresenter(instance, payQzVipPresenterProvider.get());
  }

  @InjectedFieldSignature("com.melvora.mariner.activity.pay_qz_vip.PayQzVipActivity.payQzVipPresenter")
  public static void injectPayQzVipPresenter(PayQzVipActivity instance,
      PayQzVipPresenter payQzVipPresenter) {
    instance.payQzVipPresenter = payQzVipPresenter;
  }
}
