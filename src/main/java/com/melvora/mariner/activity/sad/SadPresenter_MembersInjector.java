/*
 * Sets the fetcher field that SadPresenter inherits on an instance that already exists, by
 * delegating to ApiPresenter_MembersInjector. SadPresenter_Factory performs the same step itself
 * after construction.
 */
package com.melvora.mariner.activity.sad;

import com.melvora.mariner.domain.fetcher.Fetcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class SadPresenter_MembersInjector implements MembersInjector<SadPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public SadPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<SadPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new SadPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(SadPresenter instance) {
    // A Fetcher is requested from the provider on each call rather than cached here.
    com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
