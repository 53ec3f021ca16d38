/*
 * Makes AdvertisingInfoPresenter instances: the constructor receives a UserInteractor, and
 * afterwards the Fetcher field inherited from ApiPresenter is injected.
 */
package com.melvora.mariner.activity.advertising_info;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AdvertisingInfoPresenter_Factory implements Factory<AdvertisingInfoPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public AdvertisingInfoPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  /**
   * Returns a new presenter on each call. The Fetcher is assigned after construction, so it is
   * unset for the whole constructor body.
   */
  @Override
  public AdvertisingInfoPresenter get() {
    AdvertisingInfoPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static AdvertisingInfoPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new AdvertisingInfoPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Constructor injection only, which leaves the Fetcher field unset.
   */
  public static AdvertisingInfoPresenter newInstance(UserInteractor userInteractor) {
    return new AdvertisingInfoPresenter(userInteractor);
  }
}
