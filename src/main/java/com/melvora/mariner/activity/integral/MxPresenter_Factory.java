/*
 * Creates MxPresenter objects in two steps: the constructor receives a UserInteractor, and the
 * Fetcher is set afterwards through ApiPresenter_MembersInjector, which handles the field declared
 * on ApiPresenter. Both values come from providers stored when the factory is built, and they are
 * requested anew on each get() call.
 */
package com.melvora.mariner.activity.integral;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MxPresenter_Factory implements Factory<MxPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public MxPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public MxPresenter get() {
    MxPresenter instance = newInstance(userInteractorProvider.get());
    // The fetcher is assigned only after the constructor returns, so code in the MxPresenter
    // constructor cannot rely on this factory having set it.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static MxPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new MxPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Runs only the constructor step, so unlike get() it does not set the fetcher.
   */
  public static MxPresenter newInstance(UserInteractor userInteractor) {
    return new MxPresenter(userInteractor);
  }
}
