/*
 * Produces ResearchPresenter instances: get constructs one with a UserInteractor from its
 * provider, then sets the Fetcher field declared on the ApiPresenter side. Both providers are
 * consulted on every get, so repeated calls return distinct presenters. create only wraps the two
 * providers, and newInstance builds a presenter with no fetcher set.
 */
package com.melvora.mariner.activity.research;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResearchPresenter_Factory implements Factory<ResearchPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public ResearchPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public ResearchPresenter get() {
    ResearchPresenter instance = newInstance(userInteractorProvider.get());
    // This must follow construction, because the field belongs to the presenter object that
    // newInstance has just created.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static ResearchPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new ResearchPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static ResearchPresenter newInstance(UserInteractor userInteractor) {
    return new ResearchPresenter(userInteractor);
  }
}
