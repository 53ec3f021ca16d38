/*
 * Builds a SelectCyPresenter in two steps: the constructor receives a UserInteractor, then a
 * Fetcher is set on the new object through ApiPresenter_MembersInjector. Each get call asks both
 * providers once and returns the presenter only after both steps are done.
 */
package com.melvora.mariner.activity.select_cy;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SelectCyPresenter_Factory implements Factory<SelectCyPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public SelectCyPresenter_Factory(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public SelectCyPresenter get() {
    // The Fetcher is set only after the constructor finishes, so the constructor never receives
    // it.
    SelectCyPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static SelectCyPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new SelectCyPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Builds the presenter without a Fetcher; any caller using this path has to inject the Fetcher
   * separately.
   */
  public static SelectCyPresenter newInstance(UserInteractor userInteractor) {
    return new SelectCyPresenter(userInteractor);
  }
}
