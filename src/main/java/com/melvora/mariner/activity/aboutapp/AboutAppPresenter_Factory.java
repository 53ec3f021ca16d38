/*
 * Builds AboutAppPresenter instances in two steps: constructor injection with a UserInteractor,
 * then field injection of a Fetcher declared on the ApiPresenter base class.
 */
package com.melvora.mariner.activity.aboutapp;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AboutAppPresenter_Factory implements Factory<AboutAppPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public AboutAppPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  /**
   * The Fetcher is written only after the constructor returns, so the constructor cannot rely on
   * it. Each call returns a new presenter built from values drawn fresh from both providers.
   */
  @Override
  public AboutAppPresenter get() {
    AboutAppPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static AboutAppPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new AboutAppPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Does constructor injection only, so a presenter obtained here has no Fetcher until
   * injectFetcher is applied.
   */
  public static AboutAppPresenter newInstance(UserInteractor userInteractor) {
    return new AboutAppPresenter(userInteractor);
  }
}
