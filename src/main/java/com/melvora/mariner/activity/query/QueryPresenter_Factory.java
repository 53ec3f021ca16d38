/*
 * Builds QueryPresenter instances in two steps. get constructs one via newInstance with a
 * UserInteractor, then sets the Fetcher from the API presenter base through
 * ApiPresenter_MembersInjector, and returns the finished presenter.
 */
package com.melvora.mariner.activity.query;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class QueryPresenter_Factory implements Factory<QueryPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public QueryPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public QueryPresenter get() {
    // The constructor completes before the fetcher is injected on the next line, so code in it
    // cannot use the fetcher.
    QueryPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static QueryPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new QueryPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * This passes only the constructor argument, so a presenter created here alone is missing its
   * fetcher.
   */
  public static QueryPresenter newInstance(UserInteractor userInteractor) {
    return new QueryPresenter(userInteractor);
  }
}
