/*
 * Builds ZjxyPresenter objects in two steps: the UserInteractor is passed to the constructor, and
 * then the Fetcher is set through ApiPresenter_MembersInjector.
 */
package com.melvora.mariner.activity.zjxy;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ZjxyPresenter_Factory implements Factory<ZjxyPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public ZjxyPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public ZjxyPresenter get() {
    // The constructor runs first and the fetcher is set second, so the fetcher is still unset
    // while the ZjxyPresenter constructor runs. Each get() returns a new presenter, because
    // newInstance always calls new.
    ZjxyPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static ZjxyPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new ZjxyPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Only constructs the presenter and leaves out the fetcher. Callers that use this path must set
   * the fetcher themselves, for example through ZjxyPresenter_MembersInjector.
   */
  public static ZjxyPresenter newInstance(UserInteractor userInteractor) {
    return new ZjxyPresenter(userInteractor);
  }
}
