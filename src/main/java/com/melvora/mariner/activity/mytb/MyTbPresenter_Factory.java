/*
 * Produces a new MyTbPresenter on every get call, passing the UserInteractor to the constructor
 * and then setting the Fetcher through ApiPresenter_MembersInjector.
 */
package com.melvora.mariner.activity.mytb;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MyTbPresenter_Factory implements Factory<MyTbPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public MyTbPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public MyTbPresenter get() {
    MyTbPresenter instance = newInstance(userInteractorProvider.get());
    // This runs only after construction, so code in the MyTbPresenter constructor cannot rely on
    // the fetcher being set.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static MyTbPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new MyTbPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * A plain constructor call; this method sets no fetcher, so
   * ApiPresenter_MembersInjector.injectFetcher still has to be applied to the result.
   */
  public static MyTbPresenter newInstance(UserInteractor userInteractor) {
    return new MyTbPresenter(userInteractor);
  }
}
