/*
 * Builds WdctPresenter objects. The constructor takes a UserInteractor, and the Fetcher is set
 * afterwards through the base API presenter's field injector. Each get() call asks both providers
 * once.
 */
package com.melvora.mariner.activity.wdct;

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
public final class WdctPresenter_Factory implements Factory<WdctPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public WdctPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public WdctPresenter get() {
    // The fetcher is assigned only after the constructor returns, so the constructor body cannot
    // see it set by this path.
    WdctPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static WdctPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new WdctPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Runs the constructor alone. A caller using this directly must still set the fetcher, as get()
  // does.
  public static WdctPresenter newInstance(UserInteractor userInteractor) {
    return new WdctPresenter(userInteractor);
  }
}
