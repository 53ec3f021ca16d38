/*
 * Builds a CompanyPresenter in two steps. The constructor takes a UserInteractor, and then the
 * Fetcher inherited from the API presenter base is written through that base's injector helper.
 * get repeats both steps on every call, and create and newInstance expose the same wiring
 * statically.
 */
package com.melvora.mariner.activity.company;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CompanyPresenter_Factory implements Factory<CompanyPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public CompanyPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public CompanyPresenter get() {
    // The presenter is constructed before the fetcher is injected, because injection needs an
    // existing object. Between these two steps the fetcher is unset.
    CompanyPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static CompanyPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new CompanyPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static CompanyPresenter newInstance(UserInteractor userInteractor) {
    return new CompanyPresenter(userInteractor);
  }
}
