/*
 * Produces a NewsListPresenter in two stages. newInstance hands a UserInteractor to the
 * constructor, and get then sets the inherited Fetcher field through ApiPresenter_MembersInjector.
 */
package com.melvora.mariner.activity.news_list;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsListPresenter_Factory implements Factory<NewsListPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public NewsListPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public NewsListPresenter get() {
    NewsListPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static NewsListPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new NewsListPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Constructs without the Fetcher step; an instance made only this way still needs its fetcher
   * injected afterwards.
   */
  public static NewsListPresenter newInstance(UserInteractor userInteractor) {
    return new NewsListPresenter(userInteractor);
  }
}
