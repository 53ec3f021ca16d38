/*
 * Sets the fetcher on a PayPresenter that already exists. It makes the same
 * ApiPresenter_MembersInjector call that PayPresenter_Factory uses after construction.
 */
package com.melvora.mariner.activity.pay;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class PayPresenter_MembersInjector implements MembersInjector<PayPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public PayPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<PayPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new PayPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(PayPresenter instance) {
    // The user interactor is not set here, because it is supplied only through the constructor.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
