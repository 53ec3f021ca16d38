/*
 * Builds a RegisterMarinerPresenter in two steps. First it is constructed with a UserInteractor,
 * then a Fetcher is set on it through ApiPresenter_MembersInjector, which writes a field declared
 * on the ApiPresenter side. get runs both steps and consults both providers on every call, so
 * repeated calls yield distinct presenters.
 */
package com.melvora.mariner.activity.register_mariner;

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
public final class RegisterMarinerPresenter_Factory implements Factory<RegisterMarinerPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public RegisterMarinerPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public RegisterMarinerPresenter get() {
    // The fetcher can only be set once the object exists, so the presenter's constructor runs
    // before any fetcher is present.
    RegisterMarinerPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static RegisterMarinerPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new RegisterMarinerPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Builds a presenter with only its constructor argument; no fetcher is set by this path.
  public static RegisterMarinerPresenter newInstance(UserInteractor userInteractor) {
    return new RegisterMarinerPresenter(userInteractor);
  }
}
