/*
 * Creates a NewsInfoPresenter by passing a UserInteractor to its constructor in newInstance. get
 * then injects the inherited Fetcher field through ApiPresenter_MembersInjector before handing the
 * object out.
 */
package com.melvora.mariner.activity.news_info;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NewsInfoPresenter_Factory implements Factory<NewsInfoPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public NewsInfoPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public NewsInfoPresenter get() {
    NewsInfoPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static NewsInfoPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new NewsInfoPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Skips the Fetcher step, so an object built only through this method still needs its fetcher
   * injected.
   */
  public static NewsInfoPresenter newInstance(UserInteractor userInteractor) {
    return new NewsInfoPresenter(userInteractor);
  }
}
