/*
 * Sets the Fetcher on a PayYyVipPresenter that was created elsewhere, reusing the
 * ApiPresenter_MembersInjector step that the factory applies after construction, so both paths
 * give the presenter its fetcher the same way.
 */
package com.melvora.mariner.activity.pay_yy_vip;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class PayYyVipPresenter_MembersInjector implements MembersInjector<PayYyVipPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public PayYyVipPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<PayYyVipPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new PayYyVipPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(PayYyVipPresenter instance) {
    // The provider is queried once for each injectMembers call.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
