/*
 * Produces RegisterPresenter objects for Dagger. get builds each one through its constructor with
 * a user interactor and then sets the fetcher field that ApiPresenter declares. Only presenters
 * returned by get are complete; newInstance leaves the fetcher unset.
 */
package com.melvora.mariner.activity.register;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public RegisterPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public RegisterPresenter get() {
    // No caching happens here, so each call to get yields a separate presenter and asks both
    // providers again.
    RegisterPresenter instance = newInstance(userInteractorProvider.get());
    // This runs after construction, so the fetcher is not yet available while the
    // RegisterPresenter constructor runs.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static RegisterPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new RegisterPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static RegisterPresenter newInstance(UserInteractor userInteractor) {
    // This performs constructor injection only, and the fetcher must be set afterwards, for
    // example by RegisterPresenter_MembersInjector.
    return new RegisterPresenter(userInteractor);
  }
}
