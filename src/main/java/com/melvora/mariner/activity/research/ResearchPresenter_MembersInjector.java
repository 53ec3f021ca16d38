/*
 * Injects the Fetcher into an existing ResearchPresenter through ApiPresenter_MembersInjector, the
 * same step ResearchPresenter_Factory.get takes after construction. The constructor-supplied
 * UserInteractor is outside its reach.
 */
package com.melvora.mariner.activity.research;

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
public final class ResearchPresenter_MembersInjector implements MembersInjector<ResearchPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public ResearchPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<ResearchPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new ResearchPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(ResearchPresenter instance) {
    // Reads the provider anew on each call, so injecting again replaces the fetcher.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
