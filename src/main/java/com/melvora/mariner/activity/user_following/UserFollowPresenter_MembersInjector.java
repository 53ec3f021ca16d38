/*
 * Gives an already constructed UserFollowPresenter its Fetcher through the ApiPresenter injector.
 * This matches the field step in UserFollowPresenter_Factory and leaves out the UserInteractor,
 * which the presenter only receives through its constructor.
 */
package com.melvora.mariner.activity.user_following;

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
public final class UserFollowPresenter_MembersInjector implements MembersInjector<UserFollowPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public UserFollowPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<UserFollowPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new UserFollowPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(UserFollowPresenter instance) {
    // Looks up a new value from the provider on every injection rather than keeping one in this
    // object.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
