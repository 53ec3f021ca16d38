/*
 * Builds SelectZjPresenter instances in two steps: the user interactor goes through the
 * constructor, then the fetcher is written into the built object by the API presenter injector's
 * helper. Every get call constructs a new presenter and asks both providers again, and this
 * factory keeps no instance of its own.
 */
package com.melvora.mariner.activity.select_zj;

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
public final class SelectZjPresenter_Factory implements Factory<SelectZjPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public SelectZjPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public SelectZjPresenter get() {
    // The fetcher is set only after the constructor returns, so the presenter's constructor cannot
    // rely on it.
    SelectZjPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static SelectZjPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new SelectZjPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static SelectZjPresenter newInstance(UserInteractor userInteractor) {
    return new SelectZjPresenter(userInteractor);
  }
}
