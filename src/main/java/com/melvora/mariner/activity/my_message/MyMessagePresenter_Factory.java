/*
 * Creates a MyMessagePresenter by passing a UserInteractor to its constructor, then setting its
 * Fetcher through ApiPresenter_MembersInjector. Since the fetcher is assigned only after the
 * constructor returns, constructor code cannot see it. Each get resolves both providers again and
 * builds a new presenter.
 */
package com.melvora.mariner.activity.my_message;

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
public final class MyMessagePresenter_Factory implements Factory<MyMessagePresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public MyMessagePresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public MyMessagePresenter get() {
    // Order matters here: the instance must exist before injectFetcher can write into it.
    MyMessagePresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static MyMessagePresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new MyMessagePresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Bypasses the fetcher step, so callers using only newInstance receive a presenter whose fetcher
  // has not been set by this factory.
  public static MyMessagePresenter newInstance(UserInteractor userInteractor) {
    return new MyMessagePresenter(userInteractor);
  }
}
