/*
 * Completes an already constructed ZjlxPresenter by setting only its Fetcher, which is the same
 * step ZjlxPresenter_Factory.get performs after construction. The UserInteractor is not handled
 * here because it is passed through the constructor.
 */
package com.melvora.mariner.activity.zjlx;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ZjlxPresenter_MembersInjector implements MembersInjector<ZjlxPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public ZjlxPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<ZjlxPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new ZjlxPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(ZjlxPresenter instance) {
    // Asks the provider for a fetcher again on every call.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
