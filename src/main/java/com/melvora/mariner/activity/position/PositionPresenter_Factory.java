/*
 * Produces PositionPresenter instances for Dagger by passing the UserInteractor to the constructor
 * and then setting the Fetcher through ApiPresenter_MembersInjector.
 */
package com.melvora.mariner.activity.position;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PositionPresenter_Factory implements Factory<PositionPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public PositionPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public PositionPresenter get() {
    // The fetcher arrives only after the constructor returns, so the constructor cannot use it;
    // each get() call creates a separate presenter.
    PositionPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static PositionPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new PositionPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Calls the constructor without any member injection, so the returned presenter has no fetcher
   * yet.
   */
  public static PositionPresenter newInstance(UserInteractor userInteractor) {
    return new PositionPresenter(userInteractor);
  }
}
