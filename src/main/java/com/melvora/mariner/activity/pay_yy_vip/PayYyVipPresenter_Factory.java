/*
 * Creates PayYyVipPresenter instances for Dagger. The constructor receives the UserInteractor, and
 * the Fetcher is set afterwards through ApiPresenter_MembersInjector.
 */
package com.melvora.mariner.activity.pay_yy_vip;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PayYyVipPresenter_Factory implements Factory<PayYyVipPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public PayYyVipPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public PayYyVipPresenter get() {
    // Construction comes first and fetcher injection second, so the fetcher is not set during the
    // constructor; every get() returns a fresh presenter.
    PayYyVipPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static PayYyVipPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new PayYyVipPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Constructor only: the result has no fetcher set until someone injects one.
   */
  public static PayYyVipPresenter newInstance(UserInteractor userInteractor) {
    return new PayYyVipPresenter(userInteractor);
  }
}
