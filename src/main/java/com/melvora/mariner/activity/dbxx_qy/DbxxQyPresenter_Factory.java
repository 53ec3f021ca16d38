/*
 * Builds a DbxxQyPresenter by passing a UserInteractor to its constructor and then assigning a
 * Fetcher field through ApiPresenter_MembersInjector. create stores the two providers, and every
 * get call constructs a separate presenter and draws one object from each provider.
 */
package com.melvora.mariner.activity.dbxx_qy;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DbxxQyPresenter_Factory implements Factory<DbxxQyPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public DbxxQyPresenter_Factory(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public DbxxQyPresenter get() {
    // Constructor injection comes first, so the fetcher field is still unset while the
    // DbxxQyPresenter constructor runs.
    DbxxQyPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static DbxxQyPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new DbxxQyPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Performs only the constructor step; the caller must then inject the fetcher, for example with
   * DbxxQyPresenter_MembersInjector.
   */
  public static DbxxQyPresenter newInstance(UserInteractor userInteractor) {
    return new DbxxQyPresenter(userInteractor);
  }
}
