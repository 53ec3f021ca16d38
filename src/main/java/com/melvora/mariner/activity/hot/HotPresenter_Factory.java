/*
 * Creates HotPresenter objects in two steps: the constructor takes a UserInteractor, then a
 * Fetcher is written in through the ApiPresenter injector. get() does both with values from its
 * providers, while newInstance does only the constructor step.
 */
package com.melvora.mariner.activity.hot;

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
public final class HotPresenter_Factory implements Factory<HotPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public HotPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public HotPresenter get() {
    HotPresenter instance = newInstance(userInteractorProvider.get());
    // Runs after construction, so the HotPresenter constructor sees no fetcher from this factory.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static HotPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new HotPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Leaves the fetcher unset; HotPresenter_MembersInjector can supply it afterward.
  public static HotPresenter newInstance(UserInteractor userInteractor) {
    return new HotPresenter(userInteractor);
  }
}
