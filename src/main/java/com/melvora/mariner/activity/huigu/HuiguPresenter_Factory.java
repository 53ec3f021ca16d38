/*
 * Builds HuiguPresenter objects in two steps: the constructor receives a UserInteractor, then a
 * Fetcher is written in through the ApiPresenter injector. get() performs both with values from
 * the two providers, whereas newInstance performs only the constructor step.
 */
package com.melvora.mariner.activity.huigu;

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
public final class HuiguPresenter_Factory implements Factory<HuiguPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public HuiguPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public HuiguPresenter get() {
    HuiguPresenter instance = newInstance(userInteractorProvider.get());
    // Because this runs after the constructor returns, the fetcher is not yet available inside the
    // HuiguPresenter constructor.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  // Equivalent to the constructor: the providers are only stored, and nothing is requested from
  // them until get().
  public static HuiguPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new HuiguPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static HuiguPresenter newInstance(UserInteractor userInteractor) {
    return new HuiguPresenter(userInteractor);
  }
}
