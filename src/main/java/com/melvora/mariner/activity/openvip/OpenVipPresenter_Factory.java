/*
 * Builds OpenVipPresenter instances for Dagger in two steps. The user interactor is passed to the
 * constructor, then the fetcher inherited from ApiPresenter is set through that class's injector,
 * so an instance from get() has both dependencies set.
 */
package com.melvora.mariner.activity.openvip;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenVipPresenter_Factory implements Factory<OpenVipPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public OpenVipPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public OpenVipPresenter get() {
    OpenVipPresenter instance = new OpenVipPresenter(userInteractorProvider.get());
    // This must run after construction; skipping it would leave the fetcher unset.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static OpenVipPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new OpenVipPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * This uses only the constructor argument and does not set the fetcher, so callers that need it
   * must inject it afterwards.
   */
  public static OpenVipPresenter newOpenVipPresenter(UserInteractor userInteractor) {
    return new OpenVipPresenter(userInteractor);
  }
}
