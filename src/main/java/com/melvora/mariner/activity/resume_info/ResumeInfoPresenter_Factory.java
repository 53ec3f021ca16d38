/*
 * Builds a ResumeInfoPresenter by constructing it with a UserInteractor and then setting its
 * Fetcher through ApiPresenter_MembersInjector. get consults both providers on every call and
 * returns a new presenter each time. newInstance covers only the constructor step.
 */
package com.melvora.mariner.activity.resume_info;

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
public final class ResumeInfoPresenter_Factory implements Factory<ResumeInfoPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public ResumeInfoPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public ResumeInfoPresenter get() {
    ResumeInfoPresenter instance = newInstance(userInteractorProvider.get());
    // Field injection has to wait until newInstance has returned the object, so the constructor
    // cannot use the fetcher.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static ResumeInfoPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new ResumeInfoPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  public static ResumeInfoPresenter newInstance(UserInteractor userInteractor) {
    return new ResumeInfoPresenter(userInteractor);
  }
}
