/*
 * Builds ApplyPresenter instances for Dagger in two stages. The user interactor is passed to the
 * constructor, and the fetcher is then written onto the finished object through the API
 * presenter's field injector.
 */
package com.melvora.mariner.activity.apply;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplyPresenter_Factory implements Factory<ApplyPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public ApplyPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public ApplyPresenter get() {
    // The fetcher is set only after the constructor returns, so the constructor cannot use it. The
    // order cannot be reversed, because field injection needs an existing instance.
    ApplyPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static ApplyPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new ApplyPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Constructs the presenter without field injection, so the result has no fetcher until
   * injectFetcher is called on it.
   */
  public static ApplyPresenter newInstance(UserInteractor userInteractor) {
    return new ApplyPresenter(userInteractor);
  }
}
