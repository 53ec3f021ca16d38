/*
 * Sets the fetcher field that ZtksInfoPresenter inherits, delegating to
 * ApiPresenter_MembersInjector with a value taken from the provider on each call.
 */
package com.melvora.mariner.activity.ztks_info;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ZtksInfoPresenter_MembersInjector implements MembersInjector<ZtksInfoPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public ZtksInfoPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<ZtksInfoPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new ZtksInfoPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(ZtksInfoPresenter instance) {
    // Only the inherited fetcher is injected here; the user interactor arrives through the
    // constructor, as ZtksInfoPresenter_Factory shows.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
