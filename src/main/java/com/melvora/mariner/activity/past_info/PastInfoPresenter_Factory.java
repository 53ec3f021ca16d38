/*
 * Creates PastInfoPresenter objects for Dagger. The user interactor is supplied through the
 * constructor, and the fetcher is set on the finished object through ApiPresenter_MembersInjector.
 * Every get call asks both providers again and builds a new presenter with new.
 */
package com.melvora.mariner.activity.past_info;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PastInfoPresenter_Factory implements Factory<PastInfoPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public PastInfoPresenter_Factory(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public PastInfoPresenter get() {
    PastInfoPresenter instance = newInstance(userInteractorProvider.get());
    // The fetcher is set only once the constructor has finished, so PastInfoPresenter's
    // constructor can't rely on it.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static PastInfoPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new PastInfoPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * This static hook constructs the presenter without setting the fetcher.
   */
  public static PastInfoPresenter newInstance(UserInteractor userInteractor) {
    return new PastInfoPresenter(userInteractor);
  }
}
