/*
 * Creates WdPresenter objects for Dagger. In get(), the constructor receives a UserInteractor from
 * its provider. The Fetcher is then set through ApiPresenter_MembersInjector. Each call produces a
 * new presenter and asks both providers again.
 */
package com.melvora.mariner.activity.wd;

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
public final class WdPresenter_Factory implements Factory<WdPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public WdPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public WdPresenter get() {
    WdPresenter instance = newInstance(userInteractorProvider.get());
    // This happens after construction, so the fetcher is still unset while the WdPresenter
    // constructor runs.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static WdPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new WdPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Covers construction alone; whoever calls it directly is responsible for supplying the fetcher
  // afterwards.
  public static WdPresenter newInstance(UserInteractor userInteractor) {
    return new WdPresenter(userInteractor);
  }
}
