/*
 * Creates SeniorityAddPresenter objects in two stages: construction with the user interactor, then
 * a fetcher written into the new object through the API presenter injector. Each get yields a
 * distinct presenter and reads both providers again, and this factory holds no presenter between
 * calls.
 */
package com.melvora.mariner.activity.seniority_add;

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
public final class SeniorityAddPresenter_Factory implements Factory<SeniorityAddPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public SeniorityAddPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public SeniorityAddPresenter get() {
    // Since the fetcher is injected after construction, any use of it inside the presenter's
    // constructor would find it unset.
    SeniorityAddPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static SeniorityAddPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new SeniorityAddPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static SeniorityAddPresenter newInstance(UserInteractor userInteractor) {
    return new SeniorityAddPresenter(userInteractor);
  }
}
