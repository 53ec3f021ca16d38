/*
 * Completes an already constructed ZjdbPresenter by setting only its Fetcher, which is the same
 * step ZjdbPresenter_Factory.get performs after construction. The UserInteractor is not handled
 * here because it is passed through the constructor.
 */
package com.melvora.mariner.activity.zjdb;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ZjdbPresenter_MembersInjector implements MembersInjector<ZjdbPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public ZjdbPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<ZjdbPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new ZjdbPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(ZjdbPresenter instance) {
    // Asks the provider for a fetcher again on every call.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
