/*
 * Creates a SadPresenter for Dagger: get() calls newInstance with a UserInteractor from its
 * provider, then sets the inherited fetcher through ApiPresenter_MembersInjector and returns the
 * instance. Both providers are held from construction, and each get() call queries them once, so
 * every call builds a new SadPresenter.
 */
package com.melvora.mariner.activity.sad;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SadPresenter_Factory implements Factory<SadPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public SadPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public SadPresenter get() {
    SadPresenter instance = newInstance(userInteractorProvider.get());
    com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static SadPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new SadPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Runs only the constructor; a presenter made here has no fetcher until
   * ApiPresenter_MembersInjector.injectFetcher is applied.
   */
  public static SadPresenter newInstance(UserInteractor userInteractor) {
    return new SadPresenter(userInteractor);
  }
}
