/*
 * Assigns a Fetcher to an already constructed AdvertisingInfoPresenter through the ApiPresenter
 * base-class setter.
 */
package com.melvora.mariner.activity.advertising_info;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AdvertisingInfoPresenter_MembersInjector implements MembersInjector<AdvertisingInfoPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public AdvertisingInfoPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<AdvertisingInfoPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new AdvertisingInfoPresenter_MembersInjector(fetcherProvider);
  }

  /**
   * Only the inherited Fetcher is set, leaving the constructor-provided UserInteractor untouched.
   * The provider is queried on every call.
   */
  @Override
  public void injectMembers(AdvertisingInfoPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
