/*
 * Sets the Fetcher field of an existing VipListPresenter through ApiPresenter_MembersInjector.
 * VipListPresenter_Factory's get() performs the same step after construction. The UserInteractor
 * is a constructor argument and is not set here.
 */
package com.melvora.mariner.activity.vip_list;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class VipListPresenter_MembersInjector implements MembersInjector<VipListPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public VipListPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<VipListPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new VipListPresenter_MembersInjector(fetcherProvider);
  }

  /**
   * Asks the provider for one Fetcher on each call.
   */
  @Override
  public void injectMembers(VipListPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
