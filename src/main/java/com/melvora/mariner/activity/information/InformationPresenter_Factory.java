/*
 * Produces InformationPresenter objects. get passes a UserInteractor from its provider to the
 * constructor, then sets the Fetcher field that belongs to the ApiPresenter side through
 * ApiPresenter_MembersInjector. The result is a presenter with both dependencies in place.
 */
package com.melvora.mariner.activity.information;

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
public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public InformationPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  // The fetcher arrives only after construction, so InformationPresenter's constructor must not
  // depend on it; each call returns a newly built presenter.
  @Override
  public InformationPresenter get() {
    InformationPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static InformationPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new InformationPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Builds the presenter from a UserInteractor alone; this call sets no fetcher.
  public static InformationPresenter newInstance(UserInteractor userInteractor) {
    return new InformationPresenter(userInteractor);
  }
}
