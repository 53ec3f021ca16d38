/*
 * Produces WdListPresenter objects for Dagger. Construction takes a UserInteractor from its
 * provider, after which get() sets a Fetcher through ApiPresenter_MembersInjector. Both providers
 * are consulted on each get() call, and a new presenter is returned every time.
 */
package com.melvora.mariner.activity.wd_list;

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
public final class WdListPresenter_Factory implements Factory<WdListPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public WdListPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public WdListPresenter get() {
    WdListPresenter instance = newInstance(userInteractorProvider.get());
    // Runs after the constructor, so the fetcher is not yet present while the WdListPresenter
    // constructor executes.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static WdListPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new WdListPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Only constructs the presenter; the fetcher must be injected separately by anyone calling this
  // directly.
  public static WdListPresenter newInstance(UserInteractor userInteractor) {
    return new WdListPresenter(userInteractor);
  }
}
