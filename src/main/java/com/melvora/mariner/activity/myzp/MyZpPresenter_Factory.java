/*
 * Creates a new MyZpPresenter per get call by constructing it with the UserInteractor and
 * afterwards injecting the Fetcher through ApiPresenter_MembersInjector, so the fetcher is not
 * available during construction.
 */
package com.melvora.mariner.activity.myzp;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MyZpPresenter_Factory implements Factory<MyZpPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public MyZpPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public MyZpPresenter get() {
    // Neither provider is null-checked, so a null one throws NullPointerException here or on the
    // next line.
    MyZpPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static MyZpPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new MyZpPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Builds the presenter with its constructor dependency only; the fetcher step in get is not
   * applied here.
   */
  public static MyZpPresenter newInstance(UserInteractor userInteractor) {
    return new MyZpPresenter(userInteractor);
  }
}
