/*
 * Creates AuthPresenter instances for Dagger in two steps. The user interactor goes through the
 * constructor, and the fetcher is assigned afterwards through the API presenter's field injector.
 */
package com.melvora.mariner.activity.auth;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AuthPresenter_Factory implements Factory<AuthPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public AuthPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public AuthPresenter get() {
    // The fetcher is injected only once the constructor has returned, so the AuthPresenter
    // constructor sees it unset. Swapping the steps is impossible, since injection requires an
    // instance.
    AuthPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static AuthPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new AuthPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Constructs the presenter with no field injection, leaving its fetcher unset until
   * injectFetcher is applied.
   */
  public static AuthPresenter newInstance(UserInteractor userInteractor) {
    return new AuthPresenter(userInteractor);
  }
}
