/*
 * Produces UserLikePresenter objects for Dagger. get calls the constructor with a UserInteractor
 * from one provider. It then passes the new presenter to the ApiPresenter injector with a Fetcher
 * from the other provider, and only then returns it. create and the public constructor both just
 * store the two providers.
 */
package com.melvora.mariner.activity.user_likes;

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
public final class UserLikePresenter_Factory implements Factory<UserLikePresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<Fetcher> fetcherProvider;

  public UserLikePresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Fetcher> fetcherProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public UserLikePresenter get() {
    UserLikePresenter instance = newInstance(userInteractorProvider.get());
    // The fetcher is attached after construction, so UserLikePresenter's constructor cannot use
    // it.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
    return instance;
  }

  public static UserLikePresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider, Provider<Fetcher> fetcherProvider) {
    return new UserLikePresenter_Factory(userInteractorProvider, fetcherProvider);
  }

  // Stops after the constructor; the fetcher can be added afterwards with
  // UserLikePresenter_MembersInjector.
  public static UserLikePresenter newInstance(UserInteractor userInteractor) {
    return new UserLikePresenter(userInteractor);
  }
}
