/*
 * Injects the Fetcher into an existing AdvertisingPresenter through the setter on the ApiPresenter
 * base class.
 */
package com.melvora.mariner.activity.advertising;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AdvertisingPresenter_MembersInjector implements MembersInjector<AdvertisingPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public AdvertisingPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<AdvertisingPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new AdvertisingPresenter_MembersInjector(fetcherProvider);
  }

  /**
   * The UserInteractor is not touched here because it arrives through the constructor. Only the
   * inherited Fetcher field is replaced, with a value obtained fresh from the provider.
   */
  @Override
  public void injectMembers(AdvertisingPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
