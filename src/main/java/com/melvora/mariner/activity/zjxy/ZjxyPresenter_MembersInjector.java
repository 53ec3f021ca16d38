/*
 * Completes an already constructed ZjxyPresenter by setting only its Fetcher, which is the same
 * step ZjxyPresenter_Factory.get performs after construction. The UserInteractor is not handled
 * here because it is passed through the constructor.
 */
package com.melvora.mariner.activity.zjxy;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ZjxyPresenter_MembersInjector implements MembersInjector<ZjxyPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public ZjxyPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<ZjxyPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new ZjxyPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(ZjxyPresenter instance) {
    // Asks the provider for a fetcher again on every call.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
