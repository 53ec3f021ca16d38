/*
 * Sets only the Fetcher field that ShowVRPresenter inherits from ApiPresenter, passing the
 * assignment to ApiPresenter's injector. The factory in this package injects the same field
 * itself, so this injector serves presenters that were built some other way.
 */
package com.melvora.mariner.activity.showvr;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowVRPresenter_MembersInjector implements MembersInjector<ShowVRPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public ShowVRPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<ShowVRPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new ShowVRPresenter_MembersInjector(fetcherProvider);
  }

  // Asks the provider for a Fetcher on every call rather than caching one.
  @Override
  public void injectMembers(ShowVRPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
