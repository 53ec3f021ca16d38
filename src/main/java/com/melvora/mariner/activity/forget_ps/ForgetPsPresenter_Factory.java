/*
 * Creates a ForgetPsPresenter for Dagger by passing a UserInteractor to its constructor and then
 * setting the Fetcher held by the ApiPresenter base. The constructor or create stores the two
 * providers, and they are read only inside get.
 */
package com.melvora.mariner.activity.forget_ps;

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
public final class ForgetPsPresenter_Factory implements Factory<ForgetPsPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public ForgetPsPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public ForgetPsPresenter get() {
    ForgetPsPresenter instance = newInstance(userInteractorProvider.get());
    // This step must follow construction, so the Fetcher is absent while the constructor runs.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static ForgetPsPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new ForgetPsPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Only the constructor argument is supplied here; the Fetcher stays unset until get or a members
  // injector sets it.
  public static ForgetPsPresenter newInstance(UserInteractor userInteractor) {
    return new ForgetPsPresenter(userInteractor);
  }
}
