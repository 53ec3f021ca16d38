/*
 * Produces a HeadPresenter by constructing it with a UserInteractor and then injecting the Fetcher
 * declared in the ApiPresenter base. create and the constructor only keep the providers, and each
 * get call builds a new presenter.
 */
package com.melvora.mariner.activity.head;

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
public final class HeadPresenter_Factory implements Factory<HeadPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public HeadPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public HeadPresenter get() {
    HeadPresenter instance = newInstance(userInteractorProvider.get());
    // Field injection happens after the constructor, so the Fetcher is unavailable during
    // construction.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static HeadPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new HeadPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Calling newInstance alone leaves the Fetcher unset; get adds it afterwards.
  public static HeadPresenter newInstance(UserInteractor userInteractor) {
    return new HeadPresenter(userInteractor);
  }
}
