/*
 * Creates DbInfoPresenter by passing a UserInteractor to its constructor. It then sets the fetcher
 * field through the ApiPresenter injector before handing the presenter out. Both values come from
 * providers that are queried on every get().
 */
package com.melvora.mariner.activity.my_db.info;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DbInfoPresenter_Factory implements Factory<DbInfoPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public DbInfoPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public DbInfoPresenter get() {
    // The fetcher is assigned only after the constructor returns, so the constructor must not
    // depend on it.
    DbInfoPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static DbInfoPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new DbInfoPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Constructor only, so the fetcher is not set here and the caller must inject it separately.
   */
  public static DbInfoPresenter newInstance(UserInteractor userInteractor) {
    return new DbInfoPresenter(userInteractor);
  }
}
