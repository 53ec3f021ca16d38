/*
 * Builds a SheZhiPresenter in two steps: the user interactor goes through the constructor, then
 * the fetcher is written by the api presenter's injector. create only wraps the two providers, and
 * each get call constructs a new presenter object.
 */
package com.melvora.mariner.activity.shezhi;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("ALL")
public final class SheZhiPresenter_Factory implements Factory<SheZhiPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public SheZhiPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public SheZhiPresenter get() {
    // The fetcher is set only after the constructor returns, so code in the SheZhiPresenter
    // constructor sees no fetcher yet.
    SheZhiPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static SheZhiPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new SheZhiPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Construction only; a presenter made through this method alone has no fetcher until something
   * calls injectFetcher on it.
   */
  public static SheZhiPresenter newInstance(UserInteractor userInteractor) {
    return new SheZhiPresenter(userInteractor);
  }
}
