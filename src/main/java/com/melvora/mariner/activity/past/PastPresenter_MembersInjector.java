/*
 * Sets the fetcher on a PastPresenter that already exists. It uses the same
 * ApiPresenter_MembersInjector call that PastPresenter_Factory makes after construction.
 */
package com.melvora.mariner.activity.past;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class PastPresenter_MembersInjector implements MembersInjector<PastPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public PastPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<PastPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new PastPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(PastPresenter instance) {
    // The user interactor is left alone here, because it only enters through the constructor.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
