/*
 * Sets the Fetcher field of an existing NewsListPresenter by delegating to
 * ApiPresenter_MembersInjector. The UserInteractor is left as it is because it comes in through
 * the constructor.
 */
package com.melvora.mariner.activity.news_list;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsListPresenter_MembersInjector implements MembersInjector<NewsListPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public NewsListPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<NewsListPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new NewsListPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(NewsListPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
