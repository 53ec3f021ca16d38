/*
 * Sets only the Fetcher on an already built PostBarPresenter by reusing the ApiPresenter injector.
 * Each injectMembers call takes a new value from the provider. This is the same step that
 * PostBarPresenter_Factory.get performs after construction.
 */
package com.melvora.mariner.activity.postbar;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class PostBarPresenter_MembersInjector implements MembersInjector<PostBarPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public PostBarPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<PostBarPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new PostBarPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(PostBarPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
