/*
 * Builds a DatumPresenter in two steps. The constructor receives a UserInteractor, and then the
 * Fetcher inherited from the API presenter base is set through that base's injector helper. get
 * does both on every call, and create and newInstance offer the same wiring statically.
 */
package com.melvora.mariner.activity.datum;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DatumPresenter_Factory implements Factory<DatumPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public DatumPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public DatumPresenter get() {
    // Construction precedes fetcher injection because the fetcher is written onto the built
    // object. Until then the instance has no fetcher.
    DatumPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static DatumPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new DatumPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static DatumPresenter newInstance(UserInteractor userInteractor) {
    return new DatumPresenter(userInteractor);
  }
}
