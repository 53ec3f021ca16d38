/*
 * Creates AdvertisingPresenter instances by passing a UserInteractor to its constructor and then
 * injecting a Fetcher into the field inherited from ApiPresenter.
 */
package com.melvora.mariner.activity.advertising;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AdvertisingPresenter_Factory implements Factory<AdvertisingPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public AdvertisingPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  /**
   * The presenter must exist before injectFetcher can write into it, so the Fetcher field is still
   * unset while the constructor runs. Every call returns a distinct presenter.
   */
  @Override
  public AdvertisingPresenter get() {
    AdvertisingPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static AdvertisingPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new AdvertisingPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Performs constructor injection only; callers using it directly must inject the Fetcher
   * themselves.
   */
  public static AdvertisingPresenter newInstance(UserInteractor userInteractor) {
    return new AdvertisingPresenter(userInteractor);
  }
}
