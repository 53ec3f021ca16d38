/*
 * Builds a RoutinePresenter for Dagger in two stages: newInstance runs the constructor with a
 * UserInteractor, then get() sets the inherited fetcher through ApiPresenter_MembersInjector
 * before returning. Both providers are stored at construction and queried once per get() call.
 */
package com.melvora.mariner.activity.routine;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RoutinePresenter_Factory implements Factory<RoutinePresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public RoutinePresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public RoutinePresenter get() {
    // Constructor injection comes first because the fetcher field can only be set once the object
    // exists, so the fetcher is not available inside the constructor.
    RoutinePresenter instance = newInstance(userInteractorProvider.get());
    com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static RoutinePresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new RoutinePresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static RoutinePresenter newInstance(UserInteractor userInteractor) {
    return new RoutinePresenter(userInteractor);
  }
}
