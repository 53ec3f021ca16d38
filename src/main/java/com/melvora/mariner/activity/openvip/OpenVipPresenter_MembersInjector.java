/*
 * Sets only the fetcher field that OpenVipPresenter inherits from ApiPresenter, on an instance
 * that already exists. This covers presenters created without the factory's get(), such as through
 * newOpenVipPresenter.
 */
package com.melvora.mariner.activity.openvip;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenVipPresenter_MembersInjector implements MembersInjector<OpenVipPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public OpenVipPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<OpenVipPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new OpenVipPresenter_MembersInjector(fetcherProvider);
  }

  @Override
  public void injectMembers(OpenVipPresenter instance) {
    // This delegates to the ApiPresenter helper, which is the same call the factory makes.
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
