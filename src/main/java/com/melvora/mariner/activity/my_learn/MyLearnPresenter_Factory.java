/*
 * Builds a MyLearnPresenter in two steps: the UserInteractor is passed to the constructor, then
 * the Fetcher is set through ApiPresenter_MembersInjector. Because the fetcher is injected after
 * construction, the presenter's constructor runs before its fetcher field is set.
 */
package com.melvora.mariner.activity.my_learn;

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
public final class MyLearnPresenter_Factory implements Factory<MyLearnPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public MyLearnPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public MyLearnPresenter get() {
    // Each get draws fresh values from both providers and always returns a new presenter, since
    // newInstance calls the constructor.
    MyLearnPresenter instance = newInstance(userInteractorProvider.get());
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static MyLearnPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    return new MyLearnPresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Constructs without field injection, so a presenter made only through this method gets no
  // fetcher from this class.
  public static MyLearnPresenter newInstance(UserInteractor userInteractor) {
    return new MyLearnPresenter(userInteractor);
  }
}
