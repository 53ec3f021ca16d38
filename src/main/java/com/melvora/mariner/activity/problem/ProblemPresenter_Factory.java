/*
 * Produces ProblemPresenter objects for Dagger. get constructs a presenter with a UserInteractor
 * from its provider, then sets its Fetcher through the ApiPresenter injector. Each get call
 * creates a new presenter, and any reuse comes from an enclosing scope.
 */
package com.melvora.mariner.activity.problem;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProblemPresenter_Factory implements Factory<ProblemPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public ProblemPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public ProblemPresenter get() {
    // The fetcher is injected only after construction, so ProblemPresenter's constructor cannot
    // rely on it.
    ProblemPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static ProblemPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new ProblemPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static ProblemPresenter newInstance(UserInteractor userInteractor) {
    // Constructs without field injection, so a direct caller must set the fetcher separately, as
    // get does.
    return new ProblemPresenter(userInteractor);
  }
}
