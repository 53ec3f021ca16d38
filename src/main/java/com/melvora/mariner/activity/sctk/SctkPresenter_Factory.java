/*
 * Builds an SctkPresenter by passing a UserInteractor to its constructor, then setting a Fetcher
 * on the result through ApiPresenter_MembersInjector. Each get call asks both providers once and
 * returns the presenter with both dependencies in place.
 */
package com.melvora.mariner.activity.sctk;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SctkPresenter_Factory implements Factory<SctkPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public SctkPresenter_Factory(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public SctkPresenter get() {
    // The Fetcher arrives only after construction, so the SctkPresenter constructor cannot use it.
    SctkPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static SctkPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new SctkPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Runs the constructor alone; the Fetcher is not set here and must be injected afterwards by
   * whoever calls this.
   */
  public static SctkPresenter newInstance(UserInteractor userInteractor) {
    return new SctkPresenter(userInteractor);
  }
}
