/*
 * Creates MyJobPresenter in two phases: construction with a UserInteractor, then assignment of the
 * fetcher field through the ApiPresenter injector. The caller receives the presenter only after
 * both phases are complete.
 */
package com.melvora.mariner.activity.my_job;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MyJobPresenter_Factory implements Factory<MyJobPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public MyJobPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public MyJobPresenter get() {
    // The fetcher is set only after the constructor finishes, so nothing in the constructor can
    // use it yet.
    MyJobPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static MyJobPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new MyJobPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Builds without the fetcher, so callers of this method must inject the fetcher themselves.
   */
  public static MyJobPresenter newInstance(UserInteractor userInteractor) {
    return new MyJobPresenter(userInteractor);
  }
}
