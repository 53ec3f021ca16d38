/*
 * Creates FbtbPresenter objects in two steps. The constructor takes a UserInteractor, and then a
 * Fetcher is assigned through the ApiPresenter injector. Each get() call reads both providers once
 * and returns a new presenter.
 */
package com.melvora.mariner.activity.fbtb;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FbtbPresenter_Factory implements Factory<FbtbPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public FbtbPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public FbtbPresenter get() {
    FbtbPresenter instance = newInstance(userInteractorProvider.get());
    // The Fetcher is assigned after construction, so the FbtbPresenter constructor runs before
    // this factory has set the fetcher.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static FbtbPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new FbtbPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Constructs from the UserInteractor alone; get() supplies the fetcher afterwards.
   */
  public static FbtbPresenter newInstance(UserInteractor userInteractor) {
    return new FbtbPresenter(userInteractor);
  }
}
