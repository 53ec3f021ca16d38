/*
 * Sets only the Fetcher field of an already created NewsPresenter, delegating to
 * ApiPresenter_MembersInjector. The UserInteractor is left untouched because it arrives through
 * the constructor instead.
 */
package com.melvora.mariner.activity.news;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsPresenter_MembersInjector implements MembersInjector<NewsPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public NewsPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<NewsPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new NewsPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(NewsPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
