/*
 * Builds WanchengPresenter objects for Dagger in two steps. First, get() passes a UserInteractor
 * from its provider to the constructor. Then it sets a Fetcher through
 * ApiPresenter_MembersInjector. Every get() call asks both providers and returns a newly
 * constructed presenter.
 */
package com.melvora.mariner.activity.wancheng;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WanchengPresenter_Factory implements Factory<WanchengPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public WanchengPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public WanchengPresenter get() {
    WanchengPresenter instance = newInstance(userInteractorProvider.get());
    // The fetcher is written only after the constructor returns, so the presenter's constructor
    // cannot rely on it being set.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static WanchengPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new WanchengPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Performs only the constructor step; a caller using this directly must inject the fetcher
  // itself.
  public static WanchengPresenter newInstance(UserInteractor userInteractor) {
    return new WanchengPresenter(userInteractor);
  }
}
