/*
 * Produces MainPresenter objects in two steps. The constructor gets a UserInteractor from one
 * provider, and the fetcher field inherited from the API presenter base is then filled from a
 * second provider through ApiPresenter_MembersInjector. create wraps the providers, and
 * newInstance is the construction step alone.
 */
package com.melvora.mariner.activity.main;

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
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public MainPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public MainPresenter get() {
    MainPresenter instance = newInstance(userInteractorProvider.get());
    // The fetcher arrives only after the constructor returns, so the MainPresenter constructor
    // cannot use it.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static MainPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new MainPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Returns a presenter whose fetcher has not yet been injected; get() adds it immediately
  // afterwards.
  public static MainPresenter newInstance(UserInteractor userInteractor) {
    return new MainPresenter(userInteractor);
  }
}
