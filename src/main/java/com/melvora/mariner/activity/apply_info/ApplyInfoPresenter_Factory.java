/*
 * Produces ApplyInfoPresenter instances for Dagger. get first builds the presenter with the user
 * interactor as a constructor argument, then writes the fetcher onto the new object through the
 * API presenter's field injector.
 */
package com.melvora.mariner.activity.apply_info;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ApplyInfoPresenter_Factory implements Factory<ApplyInfoPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public ApplyInfoPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public ApplyInfoPresenter get() {
    // Field injection can only follow construction, so the fetcher is not yet set while the
    // ApplyInfoPresenter constructor runs, and the constructor must not rely on it.
    ApplyInfoPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static ApplyInfoPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new ApplyInfoPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Builds a presenter without injecting fields; the caller must set the fetcher separately before
   * code that needs it runs.
   */
  public static ApplyInfoPresenter newInstance(UserInteractor userInteractor) {
    return new ApplyInfoPresenter(userInteractor);
  }
}
