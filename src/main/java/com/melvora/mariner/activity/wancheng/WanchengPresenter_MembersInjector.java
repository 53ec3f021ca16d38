/*
 * Sets the Fetcher on a WanchengPresenter that already exists, through
 * ApiPresenter_MembersInjector, reading the provider anew on each injectMembers call. It leaves
 * the UserInteractor alone, because that arrives as a constructor argument in
 * WanchengPresenter_Factory.
 */
package com.melvora.mariner.activity.wancheng;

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
public final class WanchengPresenter_MembersInjector implements MembersInjector<WanchengPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public WanchengPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<WanchengPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new WanchengPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(WanchengPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
