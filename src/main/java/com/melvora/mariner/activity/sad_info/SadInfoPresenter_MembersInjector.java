/*
 * Injects just the fetcher field from the API presenter base into an existing SadInfoPresenter.
 * The UserInteractor is a constructor argument, so it is not handled here; it is supplied through
 * the constructor, as SadInfoPresenter_Factory does.
 */
package com.melvora.mariner.activity.sad_info;

import com.melvora.mariner.domain.fetcher.Fetcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class SadInfoPresenter_MembersInjector implements MembersInjector<SadInfoPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public SadInfoPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<SadInfoPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new SadInfoPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(SadInfoPresenter instance) {
    // Queries the provider on each call and hands the Fetcher to ApiPresenter_MembersInjector.
    com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
