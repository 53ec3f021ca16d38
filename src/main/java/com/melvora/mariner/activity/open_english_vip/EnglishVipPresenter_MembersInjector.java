/*
 * Assigns just the fetcher member of an EnglishVipPresenter built elsewhere, calling the Fetcher
 * provider on each injectMembers call. The package's factory performs the same assignment right
 * after construction.
 */
package com.melvora.mariner.activity.open_english_vip;

import com.melvora.mariner.domain.fetcher.Fetcher;
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class EnglishVipPresenter_MembersInjector implements MembersInjector<EnglishVipPresenter> {
  private final Provider<Fetcher> fetcherProvider;

  public EnglishVipPresenter_MembersInjector(Provider<Fetcher> fetcherProvider) {
    this.fetcherProvider = fetcherProvider;
  }

  public static MembersInjector<EnglishVipPresenter> create(Provider<Fetcher> fetcherProvider) {
    return new EnglishVipPresenter_MembersInjector(fetcherProvider);
  }

  /**
   * UserInteractor is absent here because it reaches the presenter through the constructor.
   */
  @Override
  public void injectMembers(EnglishVipPresenter instance) {
    ApiPresenter_MembersInjector.injectFetcher(instance, fetcherProvider.get());
  }
}
