/*
 * Gives an existing UserLikePresenter its Fetcher by calling the ApiPresenter injector, the same
 * field step UserLikePresenter_Factory runs after construction. The UserInteractor stays as the
 * constructor left it.
 */
package com.melvora.mariner.activity.user_likes;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserLikePresenter_MembersInjector implements MembersInjector<UserLikePresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public UserLikePresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<UserLikePresenter> create(Provider<Fetcher> fetcherProvider) {
    return new UserLikePresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(UserLikePresenter instance) {
    // Each call takes a value straight from the provider; this object stores no value between
    // calls.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
