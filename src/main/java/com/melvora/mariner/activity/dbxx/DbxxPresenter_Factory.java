/*
 * Builds a DbxxPresenter in two steps. The UserInteractor goes in through the constructor, then
 * the Fetcher is assigned as a field through ApiPresenter_MembersInjector. create only wraps the
 * two providers, and get builds a new presenter on every call.
 */
package com.melvora.mariner.activity.dbxx;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DbxxPresenter_Factory implements Factory<DbxxPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public DbxxPresenter_Factory(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public DbxxPresenter get() {
    // The constructor runs before the field is set, so the fetcher is still unset inside the
    // DbxxPresenter constructor.
    DbxxPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static DbxxPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new DbxxPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Calls the constructor only; a presenter made this way has no fetcher until something such as
   * DbxxPresenter_MembersInjector injects one.
   */
  public static DbxxPresenter newInstance(UserInteractor userInteractor) {
    return new DbxxPresenter(userInteractor);
  }
}
