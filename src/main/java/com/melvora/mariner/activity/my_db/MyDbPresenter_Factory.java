/*
 * Creates MyDbPresenter in two steps: the constructor receives a UserInteractor, then the fetcher
 * field is set through the ApiPresenter injector. The presenter is returned only after both steps
 * have run.
 */
package com.melvora.mariner.activity.my_db;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MyDbPresenter_Factory implements Factory<MyDbPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public MyDbPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public MyDbPresenter get() {
    // The constructor runs before the fetcher is assigned on the next line, so code in the
    // constructor cannot rely on the fetcher.
    MyDbPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static MyDbPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new MyDbPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Runs only the constructor, so a caller using it must set the fetcher itself.
   */
  public static MyDbPresenter newInstance(UserInteractor userInteractor) {
    return new MyDbPresenter(userInteractor);
  }
}
