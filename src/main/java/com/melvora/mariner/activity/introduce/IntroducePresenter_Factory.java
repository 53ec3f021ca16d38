/*
 * Creates IntroducePresenter objects in two steps: the constructor takes a UserInteractor, and the
 * Fetcher is then set through ApiPresenter_MembersInjector, the injector for ApiPresenter's
 * fields. Both providers are stored at creation and asked again on every get() call, so their
 * bindings decide whether the values are shared.
 */
package com.melvora.mariner.activity.introduce;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IntroducePresenter_Factory implements Factory<IntroducePresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public IntroducePresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public IntroducePresenter get() {
    IntroducePresenter instance = newInstance(userInteractorProvider.get());
    // The fetcher is set only once the constructor has returned, so the IntroducePresenter
    // constructor cannot rely on this factory having set it yet.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static IntroducePresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new IntroducePresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Covers only the constructor step, so a presenter built here has no fetcher set by this method.
   */
  public static IntroducePresenter newInstance(UserInteractor userInteractor) {
    return new IntroducePresenter(userInteractor);
  }
}
