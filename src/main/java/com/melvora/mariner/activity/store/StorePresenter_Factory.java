/*
 * Builds StorePresenter objects for Dagger in two steps. The constructor receives a
 * UserInteractor, and the Fetcher is then set as a field through the ApiPresenter injector before
 * the presenter is returned. get returns a presenter with both dependencies set, while newInstance
 * stops after the constructor.
 */
package com.melvora.mariner.activity.store;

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
public final class StorePresenter_Factory implements Factory<StorePresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public StorePresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public StorePresenter get() {
    StorePresenter instance = newInstance(userInteractorProvider.get());
    // The fetcher arrives only after construction, so StorePresenter's constructor cannot rely on
    // it yet.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static StorePresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new StorePresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Leaves the fetcher unset; StorePresenter_MembersInjector can fill it in later.
  public static StorePresenter newInstance(UserInteractor userInteractor) {
    return new StorePresenter(userInteractor);
  }
}
