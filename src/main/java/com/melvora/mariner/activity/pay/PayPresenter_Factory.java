/*
 * Produces PayPresenter objects for Dagger. The user interactor goes in through the constructor,
 * and then the fetcher is set on the built object through ApiPresenter_MembersInjector. Every get
 * call asks both providers again and constructs a new presenter.
 */
package com.melvora.mariner.activity.pay;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public PayPresenter_Factory(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public PayPresenter get() {
    PayPresenter instance = newInstance(userInteractorProvider.get());
    // This step follows construction, so PayPresenter's constructor runs before the fetcher is
    // present.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static PayPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new PayPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * The presenter returned here lacks the fetcher, because only get adds it.
   */
  public static PayPresenter newInstance(UserInteractor userInteractor) {
    return new PayPresenter(userInteractor);
  }
}
