/*
 * Sets only the fetcher member of an OrderPresenter created by other code, calling the Fetcher
 * provider each time injectMembers runs. The UserInteractor is not handled here because it goes
 * through the constructor.
 */
package com.melvora.mariner.activity.order;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class OrderPresenter_MembersInjector implements MembersInjector<OrderPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public OrderPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<OrderPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new OrderPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(OrderPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
