/*
 * Sets the Fetcher on a HeadPresenter that already exists, reusing the ApiPresenter base-class
 * injector.
 */
package com.melvora.mariner.activity.head;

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
public final class HeadPresenter_MembersInjector implements MembersInjector<HeadPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public HeadPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<HeadPresenter> create(
      Provider<Fetcher> fetcherProvider) {
    return new HeadPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(HeadPresenter instance) {
    // The provider is read on each call, so a second injection may replace the Fetcher when the
    // binding is unscoped.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
