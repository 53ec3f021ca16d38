/*
 * Builds a wired AllVipPresenter in two steps: get() passes a UserInteractor to the constructor,
 * then sets the fetcher member through ApiPresenter_MembersInjector. The fetcher is set only after
 * the constructor returns, so code inside the constructor runs before this factory assigns it.
 */
package com.melvora.mariner.activity.open_all_vip;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class AllVipPresenter_Factory implements Factory<AllVipPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public AllVipPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public AllVipPresenter get() {
    AllVipPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static AllVipPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new AllVipPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Calls the constructor only, so callers that already hold a UserInteractor can build the
   * presenter without providers. This method does not set the fetcher.
   */
  public static AllVipPresenter newInstance(UserInteractor userInteractor) {
    return new AllVipPresenter(userInteractor);
  }
}
