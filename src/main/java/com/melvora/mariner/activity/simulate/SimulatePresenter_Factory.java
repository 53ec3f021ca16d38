/*
 * Builds SimulatePresenter instances for Dagger in two steps. The constructor receives a
 * UserInteractor, then the Fetcher field inherited from ApiPresenter is set through ApiPresenter's
 * injector. Each get() call asks both providers again and returns a new presenter.
 */
package com.melvora.mariner.activity.simulate;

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
public final class SimulatePresenter_Factory implements Factory<SimulatePresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public SimulatePresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  // Field injection has to follow construction, because the field only exists on a built object.
  // As a result, the presenter's constructor runs before any Fetcher is assigned and cannot use
  // one.
  @Override
  public SimulatePresenter get() {
    SimulatePresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static SimulatePresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new SimulatePresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static SimulatePresenter newInstance(UserInteractor userInteractor) {
    return new SimulatePresenter(userInteractor);
  }
}
