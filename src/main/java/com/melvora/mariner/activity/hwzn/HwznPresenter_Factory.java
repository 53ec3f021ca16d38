/*
 * Builds HwznPresenter objects for the injection graph. get passes a UserInteractor from one
 * provider to the constructor, then sets the Fetcher field from the ApiPresenter side through
 * ApiPresenter_MembersInjector.
 */
package com.melvora.mariner.activity.hwzn;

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
public final class HwznPresenter_Factory implements Factory<HwznPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public HwznPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  // The fetcher is injected only after the constructor returns, so HwznPresenter's constructor
  // cannot rely on it; every call creates a new presenter object.
  @Override
  public HwznPresenter get() {
    HwznPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static HwznPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new HwznPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Constructs the presenter without field injection, so this call alone gives it no fetcher.
  public static HwznPresenter newInstance(UserInteractor userInteractor) {
    return new HwznPresenter(userInteractor);
  }
}
