/*
 * Builds a SadTextPresenter in two steps: the constructor receives a UserInteractor, then a
 * Fetcher is set on the new object through ApiPresenter_MembersInjector. Each get call asks both
 * providers once and returns the presenter only after both steps are done.
 */
package com.melvora.mariner.activity.sad_text;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SadTextPresenter_Factory implements Factory<SadTextPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public SadTextPresenter_Factory(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public SadTextPresenter get() {
    // The Fetcher is handed over only after the constructor returns, so the constructor itself
    // never has it.
    SadTextPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static SadTextPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new SadTextPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Returns a presenter that has no Fetcher assigned here; code taking this path must inject the
   * Fetcher separately.
   */
  public static SadTextPresenter newInstance(UserInteractor userInteractor) {
    return new SadTextPresenter(userInteractor);
  }
}
