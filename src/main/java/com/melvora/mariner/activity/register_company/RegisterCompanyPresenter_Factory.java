/*
 * Produces RegisterCompanyPresenter objects for Dagger. get builds each one through its
 * constructor with a user interactor and then sets the fetcher field that ApiPresenter declares.
 * Presenters from get have both dependencies, while newInstance returns one that has no fetcher
 * yet.
 */
package com.melvora.mariner.activity.register_company;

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
public final class RegisterCompanyPresenter_Factory implements Factory<RegisterCompanyPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public RegisterCompanyPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public RegisterCompanyPresenter get() {
    // Nothing is cached, so each call to get builds another presenter and asks both providers
    // again.
    RegisterCompanyPresenter instance = newInstance(userInteractorProvider.get());
    // This runs after the constructor returns, so the fetcher cannot be used inside the
    // RegisterCompanyPresenter constructor.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static RegisterCompanyPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new RegisterCompanyPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static RegisterCompanyPresenter newInstance(UserInteractor userInteractor) {
    // Constructor injection only, without field injection; to finish such a presenter, pass it to
    // RegisterCompanyPresenter_MembersInjector.
    return new RegisterCompanyPresenter(userInteractor);
  }
}
