/*
 * Produces RecitePresenter objects for Dagger. get builds each presenter through its constructor
 * with a user interactor and then sets the fetcher field that ApiPresenter declares. A presenter
 * from get therefore has both dependencies, while one from newInstance alone still has no fetcher.
 */
package com.melvora.mariner.activity.recite;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecitePresenter_Factory implements Factory<RecitePresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public RecitePresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public RecitePresenter get() {
    // Every call to get builds a new presenter and asks both providers again; this factory does
    // not cache anything.
    RecitePresenter instance = newInstance(userInteractorProvider.get());
    // The fetcher is set after construction, so the presenter's constructor cannot use it yet.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static RecitePresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new RecitePresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Calls the constructor only and skips field injection; the caller must then supply the fetcher,
  // for example through RecitePresenter_MembersInjector.
  public static RecitePresenter newInstance(UserInteractor userInteractor) {
    return new RecitePresenter(userInteractor);
  }
}
