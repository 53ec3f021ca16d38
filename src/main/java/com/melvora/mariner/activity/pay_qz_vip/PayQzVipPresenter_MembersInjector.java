/*
 * Sets the Fetcher on a PayQzVipPresenter that already exists, with the same
 * ApiPresenter_MembersInjector step the factory runs after construction, so a presenter built
 * elsewhere gets the same fetcher wiring.
 */
package com.melvora.mariner.activity.pay_qz_vip;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class PayQzVipPresenter_MembersInjector implements MembersInjector<PayQzVipPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public PayQzVipPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<PayQzVipPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new PayQzVipPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(PayQzVipPresenter instance) {
    // fetcherProvider.get() runs once for each injected instance.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
