/*
 * Builds a BarInfoPresenter in two steps. The constructor receives a UserInteractor, and then the
 * Fetcher is written into the field inherited from the API presenter base, through that base's
 * injector helper. get performs both steps on every call, and create and newInstance expose the
 * same wiring statically.
 */
package com.melvora.mariner.activity.bar_info;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BarInfoPresenter_Factory implements Factory<BarInfoPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public BarInfoPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public BarInfoPresenter get() {
    // Construction must come first because the fetcher is set on the built object. Until the next
    // step runs, the instance has no fetcher.
    BarInfoPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static BarInfoPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new BarInfoPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static BarInfoPresenter newInstance(UserInteractor userInteractor) {
    return new BarInfoPresenter(userInteractor);
  }
}
