/*
 * Builds a FingerpostPresenter in two steps: its constructor receives a UserInteractor, then field
 * injection sets the Fetcher from the ApiPresenter base. create only stores the providers, and
 * nothing is built until get is called.
 */
package com.melvora.mariner.activity.fingerpost;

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
public final class FingerpostPresenter_Factory implements Factory<FingerpostPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public FingerpostPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public FingerpostPresenter get() {
    FingerpostPresenter instance = newInstance(userInteractorProvider.get());
    // The Fetcher is injected after the constructor returns, so the constructor cannot rely on it.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static FingerpostPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new FingerpostPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // newInstance does no member injection, so a direct caller gets a presenter whose Fetcher this
  // class has not set.
  public static FingerpostPresenter newInstance(UserInteractor userInteractor) {
    return new FingerpostPresenter(userInteractor);
  }
}
