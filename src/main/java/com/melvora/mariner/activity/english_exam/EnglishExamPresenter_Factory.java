/*
 * Creates EnglishExamPresenter objects in two steps. The constructor receives a UserInteractor,
 * and then a Fetcher is written into the new object through ApiPresenter_MembersInjector, the
 * injector for the ApiPresenter type. Both providers are read once on each get() call, so every
 * call returns a new presenter holding the values the providers gave on that call.
 */
package com.melvora.mariner.activity.english_exam;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EnglishExamPresenter_Factory implements Factory<EnglishExamPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public EnglishExamPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public EnglishExamPresenter get() {
    EnglishExamPresenter instance = newInstance(userInteractorProvider.get());
    // The fetcher is set only after the constructor returns, so code in the EnglishExamPresenter
    // constructor cannot rely on this factory having already set it.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static EnglishExamPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new EnglishExamPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * Builds the presenter with only its constructor argument; the fetcher is left for get() to set
   * in its next step.
   */
  public static EnglishExamPresenter newInstance(UserInteractor userInteractor) {
    return new EnglishExamPresenter(userInteractor);
  }
}
