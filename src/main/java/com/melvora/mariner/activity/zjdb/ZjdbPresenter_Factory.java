/*
 * Builds ZjdbPresenter objects in two steps: the UserInteractor is passed to the constructor, and
 * then the Fetcher is set through ApiPresenter_MembersInjector.
 */
package com.melvora.mariner.activity.zjdb;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ZjdbPresenter_Factory implements Factory<ZjdbPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public ZjdbPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public ZjdbPresenter get() {
    // The constructor runs first and the fetcher is set second, so the fetcher is still unset
    // while the ZjdbPresenter constructor runs. Each get() returns a new presenter, because
    // newInstance always calls new.
    ZjdbPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static ZjdbPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new ZjdbPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Only constructs the presenter and leaves out the fetcher. Callers that use this path must set
   * the fetcher themselves, for example through ZjdbPresenter_MembersInjector.
   */
  public static ZjdbPresenter newInstance(UserInteractor userInteractor) {
    return new ZjdbPresenter(userInteractor);
  }
}
