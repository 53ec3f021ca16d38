/*
 * Creates HwznInfoPresenter objects. get hands a UserInteractor to the constructor, then sets the
 * Fetcher field declared through ApiPresenter using ApiPresenter_MembersInjector, so one call
 * returns a fully wired presenter.
 */
package com.melvora.mariner.activity.hwzn_info;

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
public final class HwznInfoPresenter_Factory implements Factory<HwznInfoPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public HwznInfoPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  // Because the fetcher is set after new HwznInfoPresenter returns, constructor code cannot use
  // it; a new presenter comes back from every call.
  @Override
  public HwznInfoPresenter get() {
    HwznInfoPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static HwznInfoPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new HwznInfoPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Plain construction with no field injection; a presenter from here gets no fetcher unless
  // injectFetcher is called afterwards.
  public static HwznInfoPresenter newInstance(UserInteractor userInteractor) {
    return new HwznInfoPresenter(userInteractor);
  }
}
