/*
 * Builds PayQzVipPresenter instances for Dagger: the UserInteractor is passed to the constructor,
 * and the Fetcher is set afterwards through ApiPresenter_MembersInjector.
 */
package com.melvora.mariner.activity.pay_qz_vip;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PayQzVipPresenter_Factory implements Factory<PayQzVipPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public PayQzVipPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public PayQzVipPresenter get() {
    // The fetcher is injected only after the constructor returns, so code in the constructor
    // cannot use it yet; each get() call builds a new presenter.
    PayQzVipPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static PayQzVipPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new PayQzVipPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Runs the constructor alone, so the presenter returned here has no fetcher until a caller
   * injects one.
   */
  public static PayQzVipPresenter newInstance(UserInteractor userInteractor) {
    return new PayQzVipPresenter(userInteractor);
  }
}
