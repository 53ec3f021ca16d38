/*
 * Produces SeniorityPresenter objects by constructing one with a user interactor and then storing
 * a fetcher in it through the API presenter injector. The factory caches nothing: every get builds
 * a new presenter and queries both providers again.
 */
package com.melvora.mariner.activity.seniority;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeniorityPresenter_Factory implements Factory<SeniorityPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public SeniorityPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public SeniorityPresenter get() {
    // Constructor injection comes first and field injection second, so the fetcher field is still
    // unset while the constructor runs.
    SeniorityPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static SeniorityPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new SeniorityPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static SeniorityPresenter newInstance(UserInteractor userInteractor) {
    return new SeniorityPresenter(userInteractor);
  }
}
