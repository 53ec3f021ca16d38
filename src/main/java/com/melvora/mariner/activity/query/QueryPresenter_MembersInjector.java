/*
 * Supplies only the Fetcher field to a QueryPresenter that is already constructed. The
 * UserInteractor is left alone because the constructor receives it, as QueryPresenter_Factory
 * shows.
 */
package com.melvora.mariner.activity.query;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class QueryPresenter_MembersInjector implements MembersInjector<QueryPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public QueryPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<QueryPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new QueryPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(QueryPresenter instance) {
    // The provider is asked on every call, and whether it returns a new Fetcher depends on its
    // binding.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
