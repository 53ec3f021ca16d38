/*
 * Builds a fresh MyResumeListPresenter on each get call. The UserInteractor goes in through the
 * constructor, and the Fetcher is written afterwards through ApiPresenter_MembersInjector, so the
 * fetcher is not yet set while the constructor runs.
 */
package com.melvora.mariner.activity.my_resume_list;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.domain.interactor.UserInteractor;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MyResumeListPresenter_Factory implements Factory<MyResumeListPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public MyResumeListPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public MyResumeListPresenter get() {
    MyResumeListPresenter instance = newInstance(userInteractorProvider.get());
    // Fetcher injection must follow construction, and the instance returned is complete only after
    // this step.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static MyResumeListPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new MyResumeListPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  /**
   * This is the constructor call alone and sets no fetcher on the result.
   */
  public static MyResumeListPresenter newInstance(UserInteractor userInteractor) {
    return new MyResumeListPresenter(userInteractor);
  }
}
