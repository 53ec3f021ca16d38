/*
 * Builds a SadInfoPresenter for Dagger: get() constructs it through newInstance with a
 * UserInteractor, then injects the inherited fetcher through ApiPresenter_MembersInjector before
 * returning. The providers are stored when create or the constructor runs and are queried once per
 * get() call.
 */
package com.melvora.mariner.activity.sad_info;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SadInfoPresenter_Factory implements Factory<SadInfoPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public SadInfoPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public SadInfoPresenter get() {
    // The fetcher is set only after construction, so SadInfoPresenter's constructor cannot rely on
    // it being present.
    SadInfoPresenter instance = newInstance(userInteractorProvider.get());
    com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static SadInfoPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new SadInfoPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static SadInfoPresenter newInstance(UserInteractor userInteractor) {
    return new SadInfoPresenter(userInteractor);
  }
}
