/*
 * Creates IntentionPresenter objects by calling the constructor with a UserInteractor and then
 * setting the Fetcher through ApiPresenter_MembersInjector, the injector for fields declared on
 * ApiPresenter. Each get() call asks both stored providers again, so the bindings behind them
 * decide whether the dependencies are shared or fresh.
 */
package com.melvora.mariner.activity.intention;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IntentionPresenter_Factory implements Factory<IntentionPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public IntentionPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public IntentionPresenter get() {
    IntentionPresenter instance = newInstance(userInteractorProvider.get());
    // This step runs after construction, so the IntentionPresenter constructor cannot count on
    // this factory having already set the fetcher.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static IntentionPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new IntentionPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Performs only the constructor step, so a presenter built here has no fetcher set by this
   * method.
   */
  public static IntentionPresenter newInstance(UserInteractor userInteractor) {
    return new IntentionPresenter(userInteractor);
  }
}
