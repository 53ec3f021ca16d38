/*
 * Builds PastPresenter objects for Dagger in two stages. The user interactor is passed to the
 * constructor, and the fetcher is set afterwards through ApiPresenter_MembersInjector. Each get
 * call asks both providers again and returns a newly constructed presenter.
 */
package com.melvora.mariner.activity.past;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PastPresenter_Factory implements Factory<PastPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public PastPresenter_Factory(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public PastPresenter get() {
    PastPresenter instance = newInstance(userInteractorProvider.get());
    // This runs only after the constructor has returned, so code inside PastPresenter's
    // constructor can't yet use the fetcher.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static PastPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new PastPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * The presenter returned here has only the user interactor; this method never sets the fetcher.
   */
  public static PastPresenter newInstance(UserInteractor userInteractor) {
    return new PastPresenter(userInteractor);
  }
}
