/*
 * Injects only the fetcher into an ApplyPresenter that already exists, using the API presenter's
 * static helper. The user interactor is not touched, since it arrives through the constructor.
 */
package com.melvora.mariner.activity.apply;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplyPresenter_MembersInjector implements MembersInjector<ApplyPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public ApplyPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<ApplyPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new ApplyPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(ApplyPresenter instance) {
    // The provider is asked again on each call, so a repeated injection overwrites the fetcher
    // with whatever get returns at that moment.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
